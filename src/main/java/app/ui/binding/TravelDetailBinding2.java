/*
 * Looks up the 27 TextViews of the lay_traveldetail layout once and keeps them in public fields,
 * so callers can set their text directly. inflate builds the view tree from the layout and hands
 * it to bind; bind can also wrap a tree that already exists. bind finds each view by id in a fixed
 * order and throws a NullPointerException naming the first one that is absent. Only when all are
 * found does it call the private constructor, which stores the root and every view. getRoot
 * returns the root LinearLayout the caller puts on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flyinggps.vts.R;

/**
 * Each field is final and set only by the private constructor, which only bind calls after every
 * lookup has succeeded, so none of the fields is null once an instance exists.
 */
public final class TravelDetailBinding2 implements ViewBinding {
  /**
   * The LinearLayout the layout hangs from; bind casts the view it was given to this type, so a
   * root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are listed in the order bind looks them up and the constructor takes them, which is
   * the ids sorted by name.
   */
  @NonNull
  public final TextView alert;

  @NonNull
  public final TextView avg;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceUnit;

  /**
   * Seven TextViews, endDigit0 to endDigit6, one field per id, and the same holds for startDigit0
   * to startDigit6 below; there is no array, so code that fills them must name each field.
   */
  @NonNull
  public final TextView endDigit0;

  @NonNull
  public final TextView endDigit1;

  @NonNull
  public final TextView endDigit2;

  @NonNull
  public final TextView endDigit3;

  @NonNull
  public final TextView endDigit4;

  @NonNull
  public final TextView endDigit5;

  @NonNull
  public final TextView endDigit6;

  @NonNull
  public final TextView endLocation;

  @NonNull
  public final TextView idle;

  @NonNull
  public final TextView inactive;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView running;

  @NonNull
  public final TextView startDigit0;

  @NonNull
  public final TextView startDigit1;

  @NonNull
  public final TextView startDigit2;

  @NonNull
  public final TextView startDigit3;

  @NonNull
  public final TextView startDigit4;

  @NonNull
  public final TextView startDigit5;

  @NonNull
  public final TextView startDigit6;

  @NonNull
  public final TextView startLocation;

  @NonNull
  public final TextView stop;

  /**
   * Only stores its arguments, in field order, with no checks; it relies on bind to pass only
   * views it has already found.
   */
  private TravelDetailBinding2(@NonNull LinearLayout rootView, @NonNull TextView alert,
      @NonNull TextView avg, @NonNull TextView company, @NonNull TextView date,
      @NonNull TextView distance, @NonNull TextView distanceUnit, @NonNull TextView endDigit0,
      @NonNull TextView endDigit1, @NonNull TextView endDigit2, @NonNull TextView endDigit3,
      @NonNull TextView endDigit4, @NonNull TextView endDigit5, @NonNull TextView endDigit6,
      @NonNull TextView endLocation, @NonNull TextView idle, @NonNull TextView inactive,
      @NonNull TextView max, @NonNull TextView running, @NonNull TextView startDigit0,
      @NonNull TextView startDigit1, @NonNull TextView startDigit2, @NonNull TextView startDigit3,
      @NonNull TextView startDigit4, @NonNull TextView startDigit5, @NonNull TextView startDigit6,
      @NonNull TextView startLocation, @NonNull TextView stop) {
    this.rootView = rootView;
    this.alert = alert;
    this.avg = avg;
    this.company = company;
    this.date = date;
    this.distance = distance;
    this.distanceUnit = distanceUnit;
    this.endDigit0 = endDigit0;
    this.endDigit1 = endDigit1;
    this.endDigit2 = endDigit2;
    this.endDigit3 = endDigit3;
    this.endDigit4 = endDigit4;
    this.endDigit5 = endDigit5;
    this.endDigit6 = endDigit6;
    this.endLocation = endLocation;
    this.idle = idle;
    this.inactive = inactive;
    this.max = max;
    this.running = running;
    this.startDigit0 = startDigit0;
    this.startDigit1 = startDigit1;
    this.startDigit2 = startDigit2;
    this.startDigit3 = startDigit3;
    this.startDigit4 = startDigit4;
    this.startDigit5 = startDigit5;
    this.startDigit6 = startDigit6;
    this.startLocation = startLocation;
    this.stop = stop;
  }

  /**
   * Returns the same LinearLayout that bind received, the view the caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout parameters written on the root in
   * the layout file are not applied; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static TravelDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below: the parent is still used to build the root's
    // layout parameters, while attachToParent alone decides whether addView runs. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.lay_traveldetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout that lacks one of the ids fails during inflate with
    // the message built at the end of bind.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one inflated here, as long as its root is a LinearLayout and
   * it holds all 27 ids; a tree with a missing id yields no binding at all.
   */
  @NonNull
  public static TravelDetailBinding2 bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id, for the error message.
    int id;
    missingId: {
      id = R.id.alert;
      // findChildViewById searches under rootView and returns null when no view has the id; the
      // result is cast to the declared type, so a view with the right id but another class throws
      // ClassCastException.
      TextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.avg;
      TextView avg = ViewBindings.findChildViewById(rootView, id);
      if (avg == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceUnit;
      TextView distanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnit == null) {
        break missingId;
      }

      id = R.id.endDigit0;
      TextView endDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (endDigit0 == null) {
        break missingId;
      }

      id = R.id.endDigit1;
      TextView endDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (endDigit1 == null) {
        break missingId;
      }

      id = R.id.endDigit2;
      TextView endDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (endDigit2 == null) {
        break missingId;
      }

      id = R.id.endDigit3;
      TextView endDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (endDigit3 == null) {
        break missingId;
      }

      id = R.id.endDigit4;
      TextView endDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (endDigit4 == null) {
        break missingId;
      }

      id = R.id.endDigit5;
      TextView endDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (endDigit5 == null) {
        break missingId;
      }

      id = R.id.endDigit6;
      TextView endDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (endDigit6 == null) {
        break missingId;
      }

      id = R.id.endLocation;
      TextView endLocation = ViewBindings.findChildViewById(rootView, id);
      if (endLocation == null) {
        break missingId;
      }

      id = R.id.idle;
      TextView idle = ViewBindings.findChildViewById(rootView, id);
      if (idle == null) {
        break missingId;
      }

      id = R.id.inactive;
      TextView inactive = ViewBindings.findChildViewById(rootView, id);
      if (inactive == null) {
        break missingId;
      }

      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.running;
      TextView running = ViewBindings.findChildViewById(rootView, id);
      if (running == null) {
        break missingId;
      }

      id = R.id.startDigit0;
      TextView startDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (startDigit0 == null) {
        break missingId;
      }

      id = R.id.startDigit1;
      TextView startDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (startDigit1 == null) {
        break missingId;
      }

      id = R.id.startDigit2;
      TextView startDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (startDigit2 == null) {
        break missingId;
      }

      id = R.id.startDigit3;
      TextView startDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (startDigit3 == null) {
        break missingId;
      }

      id = R.id.startDigit4;
      TextView startDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (startDigit4 == null) {
        break missingId;
      }

      id = R.id.startDigit5;
      TextView startDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (startDigit5 == null) {
        break missingId;
      }

      id = R.id.startDigit6;
      TextView startDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (startDigit6 == null) {
        break missingId;
      }

      id = R.id.startLocation;
      TextView startLocation = ViewBindings.findChildViewById(rootView, id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.stop;
      TextView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view; the cast of the root to LinearLayout is the
      // last check.
      return new TravelDetailBinding2((LinearLayout) rootView, alert, avg, company, date, distance,
          distanceUnit, endDigit0, endDigit1, endDigit2, endDigit3, endDigit4, endDigit5, endDigit6,
          endLocation, idle, inactive, max, running, startDigit0, startDigit1, startDigit2,
          startDigit3, startDigit4, startDigit5, startDigit6, startLocation, stop);
    }
    // id still holds the first missing view's id, because each step assigns id before its lookup.
    // Example: if avg and date are both absent, the block is left at avg, and getResourceName
    // gives a name of the form package:id/avg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
