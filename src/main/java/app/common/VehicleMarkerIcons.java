/*
 * Resolves drawable resource IDs for vehicle, port, POI and alert icons. It builds resource names
 * from lowercased, trimmed type and status strings and looks them up with Resources.getIdentifier,
 * stepping down to fixed default drawables when a name is not found. The marker builders inflate
 * small layouts and render them through IconGenerator into Bitmaps for map markers, and the
 * vehicle marker takes its image from getVehicleIconRes. A static Companion holds the two Glide
 * image loaders and the alert icon map. The static lastIconRes is shared by every instance and the
 * Companion, and holds whatever the most recent getAlertIconRes or getPortDrawable call chose.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.maps.android.ui.IconGenerator;
import com.taltator.flyinggps.vts.R;

import java.util.Locale;
import java.util.Objects;

import app.ui.binding.DataPointMarkerBinding;

import kotlin.math.MathKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Every instance lookup needs the Context given at construction for its Resources, and the
 * instance keeps no other state.
 */
public final class VehicleMarkerIcons {

    // Last drawable resolved by getAlertIconRes or getPortDrawable.
    private static int lastIconRes;

    /**
     * Source of Resources, package name, colours and LayoutInflater for every non-static method.
     */
    private final Context context;

    public VehicleMarkerIcons(Context context) {
        this.context = context;
    }
    /**
     * Static holder for the methods that need no instance, reached as
     * VehicleMarkerIcons.Companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * Read by getAlertIconRes right after it stores its result, so it returns the same value the
     * caller gets from that method.
     */
    public static int getLastIconRes() {
        return lastIconRes;
    }

    /**
     * Written by getAlertIconRes, while getPortDrawable assigns the field directly without this
     * setter.
     */
    public static void setLastIconRes(int i) {
        lastIconRes = i;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Loads the image with id i2 into imageView and hands the progress bar to
         * ImageLoadListener for the request. For a nonzero id the URL is the stored base URL, with
         * a slash added if it lacks one, plus jsp/showimage.jsp?imageId=i2. For example, base "x"
         * and id 42 give "x/jsp/showimage.jsp?imageId=42", and base "x/" gives the same. An id of
         * 0 leaves the URL as the literal "--". Both Glide caches are bypassed, so each call
         * fetches again, and a failed load shows ic_support_user.
         */
        public final void loadImage(Context context, ImageView imageView, ProgressBar progressBar , int i2) {
            String baseUrl  = "--";
            if (i2 != 0){
                Objects.requireNonNull(context);
                String prefsUrl = FlitrackPrefs.factory.get(context).getBaseUrl();

                // The stored base URL must be non-empty, because substring(length - 1) on an empty
                // string throws StringIndexOutOfBoundsException.
                String lastChar = prefsUrl.substring(prefsUrl.length() - 1 );
                baseUrl = prefsUrl;
                // This checks whether the last character is a slash, so that exactly one separator
                // sits before the jsp path whether or not the stored URL ends in one.
                if (!StringsKt.equals("" + lastChar, "/", true)){
                    baseUrl = baseUrl + "/";

                }
                baseUrl = baseUrl + "jsp/showimage.jsp?imageId=" + i2;
                Log.e("baseurl", baseUrl);
            }

            // Glide.with needs a Context, and this check makes a null one fail here with
            // NullPointerException even when i2 is 0 and the branch above was skipped.
            Objects.requireNonNull(context);
            Glide.with(context)
                    .load(baseUrl)
                    .error(R.drawable.ic_support_user)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(new ImageLoadListener(progressBar))
                    .into(Objects.requireNonNull(imageView));
        }

        /**
         * Uses the same URL rules as loadImage but has no progress bar or listener.
         * ic_support_user serves both as the placeholder while loading and as the error image, and
         * both caches are again skipped so every call refetches.
         */
        public final void loadImageSimple(final Context context, final ImageView imageView, final int i2) {
            String baseUrl  = "--";
            if (i2 != 0){
                Objects.requireNonNull(context);
                String prefsUrl = FlitrackPrefs.factory.get(context).getBaseUrl();

                // As in loadImage, an empty stored base URL makes this substring call throw.
                String lastChar = prefsUrl.substring(prefsUrl.length() - 1 );
                baseUrl = prefsUrl;
                if (!StringsKt.equals("" + lastChar, "/", true)){
                    baseUrl = baseUrl + "/";

                }
                baseUrl = baseUrl + "jsp/showimage.jsp?imageId=" + i2;
                Log.e("baseurl", baseUrl);
            }


            Objects.requireNonNull(context);
            Glide.with(context)
                    .load(baseUrl)
                    .placeholder(R.drawable.ic_support_user)
                    .error(R.drawable.ic_support_user)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(Objects.requireNonNull(imageView));
        }


        // Maps an alert type code to its icon; unknown or null codes get the generic alert icon.
        public final int getAlertIconRes(final String str) {
            // The switch on hashCode is the compiled form of a string switch. Each case constant
            // is the hashCode of the code it tests: "10" gives 49 * 31 + 48 = 1567, and "1" gives
            // 49. The equals check inside each case rejects other strings with the same hash. A
            // code with no case, such as "12", keeps ic_alert.
            int i = R.drawable.ic_alert;
            if (str != null) {
                switch (str.hashCode()) {
                    case 1567:
                        if (str.equals("10")) {
                            i = R.drawable.ignition;
                        }
                        break;
                    case 1568:
                        if (str.equals("11")) {
                            i = R.drawable.tank;
                        }
                        break;
                    case 1573:
                        if (str.equals("16")) {
                            i = R.drawable.over_stay;
                        }
                        break;
                    case 1575:
                        if (str.equals("18")) {
                            i = R.drawable.ac;
                        }
                        break;
                    case 1576:
                        if (str.equals("19")) {
                            i = R.drawable.toll_tax_station;
                        }
                        break;
                    case 1600:
                        if (str.equals("22")) {
                            i = R.drawable.ideling;
                        }
                        break;
                    case 1601:
                        if (str.equals("23")) {
                            i = R.drawable.tour_start;
                        }
                        break;
                    case 1602:
                        if (str.equals("24")) {
                            i = R.drawable.tour_end;
                        }
                        break;
                    case 1604:
                        if (str.equals("26")) {
                            i = R.drawable.power_disconnect;
                        }
                        break;
                    case 1606:
                        if (str.equals("28")) {
                            i = R.drawable.school;
                        }
                        break;
                    case 1607:
                        if (str.equals("29")) {
                            i = R.drawable.ship_engine_1;
                        }
                        break;
                    case 1629:
                        if (str.equals("30")) {
                            i = R.drawable.ship_engine_2;
                        }
                        break;
                    case 1630:
                        if (str.equals("31")) {
                            i = R.drawable.ship_engine_3;
                        }
                        break;
                    case 1631:
                        if (str.equals("32")) {
                            i = R.drawable.sos;
                        }
                        break;
                    case 49:
                        if (str.equals("1")) {
                            i = R.drawable.speed_noti;
                        }
                        break;
                    case 50:
                        if (str.equals("2")) {
                            i = R.drawable.passed_address;
                        }
                        break;
                    case 51:
                        if (str.equals("3")) {
                            i = R.drawable.fuel_level;
                        }
                        break;
                    case 52:
                        if (str.equals("4")) {
                            i = R.drawable.fuel_noti;
                        }
                        break;
                    case 53:
                        if (str.equals("5")) {
                            i = R.drawable.temperature;
                        }
                        break;
                    case 54:
                        if (str.equals("6")) {
                            i = R.drawable.travel_duration;
                        }
                        break;
                    case 55:
                        if (str.equals("7")) {
                            i = R.drawable.travel_time;
                        }
                        break;
                    case 56:
                        if (str.equals("8")) {
                            i = R.drawable.no_gps_signal;
                        }
                        break;
                    case 57:
                        if (str.equals("9")) {
                            i = R.drawable.door;
                        }
                        break;
                }
            }
            // Stores the result in the shared static field and returns it from there, so later
            // callers of getLastIconRes see this alert icon.
            setLastIconRes(i);
            return getLastIconRes();
        }
    }

    /**
     * Resolves the map marker drawable for vehicle type str and status str2. The first try is
     * "map_" + type + "_" + status, where the type is lowercased, trimmed and stripped of all
     * whitespace and the status is only lowercased and trimmed. For example, "BLS- Big Truck" with
     * " Running " gives map_bigtruck_running. If that name is missing it tries map_default_ plus
     * the status, then map_default_nodata. str must be non-null.
     */
    public final int getVehicleIconRes(String str, String str2) {
        // "BLS-..." and "ALS-..." types use the icons of the part after the dash
        String prefix = StringsKt.split(str, new String[]{"-"}, false, 0).get(0);
        // Only the text before the first dash is compared, case-insensitively, so "als-Car" also
        // matches. With no dash the whole string is the prefix and indexOf returns -1, so "ALS"
        // alone passes through substring(0) unchanged.
        if (StringsKt.equals(prefix, "BLS", true) || StringsKt.equals(prefix, "ALS", true)) {
            str = str.substring(StringsKt.indexOf(str, "-", 0, false) + 1);
            str = StringsKt.trim(str).toString();
        }
        Resources resources = this.context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append("map_");
        Locale locale = Locale.ENGLISH;
        String lowerCase = str.toLowerCase(locale);
        CharSequence charSequence2 = lowerCase;
        int length = charSequence2.length() - 1;
        boolean z = false;
        int i = 0;
        // This manual trim loop skips characters <= ' ' from the front until a visible one is
        // found, then from the back, leaving [i, length] as the kept range. For "  car ", it ends
        // with i = 2 and length = 4, giving "car". A string of only spaces ends with i past length
        // and yields an empty string.
        while (i <= length) {
            boolean z2 = charSequence2.charAt(!z ? i : length) <= ' ';
            if (!z) {
                if (!z2) {
                    z = true;
                } else {
                    i++;
                }
            } else if (!z2) {
                break;
            } else {
                length--;
            }
        }
        // Inner whitespace is removed as well, so "big truck" becomes "bigtruck" in the resource
        // name.
        sb.append(new Regex("\\s").replace(charSequence2.subSequence(i, length + 1).toString(), ""));
        sb.append('_');
        String str3;
        // A null status is not trimmed and str3 stays null. StringBuilder.append(null) then writes
        // the text "null", giving names like map_car_null.
        if (str2 != null) {
            Locale locale2 = Locale.ENGLISH;
            String lowerCase2 = str2.toLowerCase(locale2);
            CharSequence charSequence3 = lowerCase2;
            int length2 = charSequence3.length() - 1;
            boolean z3 = false;
            int i2 = 0;
            while (i2 <= length2) {
                boolean z4 = charSequence3.charAt(!z3 ? i2 : length2) <= ' ';
                if (!z3) {
                    if (!z4) {
                        z3 = true;
                    } else {
                        i2++;
                    }
                } else if (!z4) {
                    break;
                } else {
                    length2--;
                }
            }
            str3 = charSequence3.subSequence(i2, length2 + 1).toString();
        } else {
            str3 = null;
        }
        sb.append(str3);
        // getIdentifier returns 0 when no drawable has that name. This first lookup uses the fixed
        // package name, while the fallback below asks the context for its package.
        int identifier = resources.getIdentifier(sb.toString(), "drawable", "com.taltator.flyinggps.vts");
        if (identifier != 0) {
            return identifier;
        }
        Resources resources2 = this.context.getResources();
        String str4 = null;
        // A null status leaves str4 null, and string concatenation turns it into "null", so the
        // fallback name becomes map_default_null.
        if (str2 != null) {
            Locale locale3 = Locale.ENGLISH;
            String lowerCase3 = str2.toLowerCase(locale3);
            CharSequence charSequence4 = lowerCase3;
            int length3 = charSequence4.length() - 1;
            boolean z5 = false;
            int i3 = 0;
            while (i3 <= length3) {
                boolean z6 = charSequence4.charAt(!z5 ? i3 : length3) <= ' ';
                if (!z5) {
                    if (!z6) {
                        z5 = true;
                    } else {
                        i3++;
                    }
                } else if (!z6) {
                    break;
                } else {
                    length3--;
                }
            }
            str4 = charSequence4.subSequence(i3, length3 + 1).toString();
        }
        int identifier2 = resources2.getIdentifier("map_default_" + str4, "drawable", this.context.getPackageName());
        return identifier2 != 0 ? identifier2 : R.drawable.map_default_nodata;
    }

    /**
     * Looks up port_<name>_<state>, with both parts lowercased in the root locale and trimmed, so
     * " Door" and "ON" give port_door_on. If that is missing it tries port_ + name + "na" with
     * nothing between them, so "door" gives port_doorna, and finally port_default. Both arguments
     * must be non-null because toLowerCase is called on them.
     */
    public final int getPortIconRes(String str, String str2) {
        Resources resources = this.context.getResources();
        Locale locale = Locale.ROOT;
        String lowerCase = str.toLowerCase(locale);
        String str3 = StringsKt.trim(lowerCase).toString();
        String lowerCase2 = str2.toLowerCase(locale);
        // StringsKt.trim trims by Kotlin's whitespace test, while the loop below trims characters
        // <= ' '. The two can differ for control characters and non-ASCII spaces.
        int identifier = resources.getIdentifier("port_" + str3 + "_" + StringsKt.trim(lowerCase2).toString(), "drawable", "com.taltator.flyinggps.vts");
        if (identifier != 0) {
            return identifier;
        }
        Resources resources2 = this.context.getResources();
        StringBuilder sb = new StringBuilder();
        sb.append("port_");
        Locale locale2 = Locale.ROOT;
        String lowerCase3 = str.toLowerCase(locale2);
        CharSequence charSequence = lowerCase3;
        int length = charSequence.length() - 1;
        boolean z = false;
        int i = 0;
        while (i <= length) {
            boolean z2 = charSequence.charAt(!z ? i : length) <= ' ';
            if (!z) {
                if (!z2) {
                    z = true;
                } else {
                    i++;
                }
            } else if (!z2) {
                break;
            } else {
                length--;
            }
        }
        sb.append(charSequence.subSequence(i, length + 1).toString());
        sb.append("na");
        int identifier2 = resources2.getIdentifier(sb.toString(), "drawable", this.context.getPackageName());
        return identifier2 != 0 ? identifier2 : R.drawable.port_default;
    }

    /**
     * Looks up port_ plus the trimmed string exactly as given, without lowercasing, so "3" gives
     * port_3. Any name with no drawable yields port_0, and str must be non-null.
     */
    public final int getPortNumberIconRes(String str) {
        Resources resources = this.context.getResources();
        CharSequence charSequence = str;
        int length = str.length() - 1;
        boolean z = false;
        int i = 0;
        while (i <= length) {
            boolean z2 = charSequence.charAt(!z ? i : length) <= ' ';
            if (!z) {
                if (!z2) {
                    z = true;
                } else {
                    i++;
                }
            } else if (!z2) {
                break;
            } else {
                length--;
            }
        }
        int identifier = resources.getIdentifier("port_" + charSequence.subSequence(i, length + 1).toString(), "drawable", "com.taltator.flyinggps.vts");
        return identifier != 0 ? identifier : R.drawable.port_0;
    }

    /**
     * Uses the same pattern with the prefix poi_, so " 12 " looks up poi_12. An id with no
     * drawable falls back to poi_4801, and str must be non-null.
     */
    public final int getPoiIconRes(String str) {
        Resources resources = this.context.getResources();
        CharSequence charSequence = str;
        int length = str.length() - 1;
        boolean z = false;
        int i = 0;
        while (i <= length) {
            boolean z2 = charSequence.charAt(!z ? i : length) <= ' ';
            if (!z) {
                if (!z2) {
                    z = true;
                } else {
                    i++;
                }
            } else if (!z2) {
                break;
            } else {
                length--;
            }
        }
        int identifier = resources.getIdentifier("poi_" + charSequence.subSequence(i, length + 1).toString(), "drawable", "com.taltator.flyinggps.vts");
        return identifier != 0 ? identifier : R.drawable.poi_4801;
    }

    /**
     * Maps a status to a colour resource after lowercasing it in the root locale. The statuses
     * running, inactive, idle and stop get their own colours, and any other status gets
     * colorObjectStatusTotal. Each case constant is that string's hashCode, and equals confirms
     * the match.
     */
    private final int getStatusColorRes(String str) {
        Locale locale = Locale.ROOT;
        String lowerCase = str.toLowerCase(locale);
        int i = R.color.colorObjectStatusTotal;
        switch (lowerCase.hashCode()) {
            case 1550783935:
                return !lowerCase.equals("running") ? i : R.color.running;
            case 24665195:
                return !lowerCase.equals("inactive") ? i : R.color.inactive;
            case 65921:
                return !lowerCase.equals("All") ? i : i;
            case 3227604:
                return !lowerCase.equals("idle") ? i : R.color.idle;
            case 3540994:
                return !lowerCase.equals("stop") ? i : R.color.stop;
            default:
                return i;
        }
    }

    // Uses a tintable "ic_" icon when one exists, otherwise a pre-coloured type/status icon.
    public final int applyVehicleIcon(ImageView imageView, String str, String str2) {
        // Resolution order is ic_<type> tinted with the status colour, otherwise
        // getFallbackIconRes with no tint. For example, type "Car" with status "Idle" uses ic_car
        // tinted with the idle colour if ic_car exists. Otherwise it tries car_idle, then
        // default_idle, then default_nodata. The resource ID that ends up on the view is returned.
        int i;
        Resources resources = this.context.getResources();
        Locale locale = Locale.ROOT;
        String lowerCase = str.toLowerCase(locale);
        CharSequence charSequence = lowerCase;
        int length = charSequence.length() - 1;
        boolean z = false;
        int i2 = 0;
        while (i2 <= length) {
            boolean z2 = charSequence.charAt(!z ? i2 : length) <= ' ';
            if (!z) {
                if (!z2) {
                    z = true;
                } else {
                    i2++;
                }
            } else if (!z2) {
                break;
            } else {
                length--;
            }
        }
        // Unlike the other name builders, this one does not remove inner spaces, so "big truck"
        // looks up a name containing the space.
        int identifier = resources.getIdentifier("ic_" + charSequence.subSequence(i2, length + 1).toString(), "drawable", "com.taltator.flyinggps.vts");
        if (identifier != 0) {
            imageView.setImageResource(identifier);
            // SRC_IN keeps only the icon's alpha shape and fills it with the status colour.
            imageView.setColorFilter(ContextCompat.getColor(this.context, getStatusColorRes(str2)), PorterDuff.Mode.SRC_IN);
            i = identifier;
        } else {
            i = getFallbackIconRes(str, str2);
            // Clears any tint left from an earlier call on the same ImageView, which would
            // otherwise recolour the pre-coloured fallback icon.
            imageView.clearColorFilter();
            if (i == 0) {
                Resources resources2 = this.context.getResources();
                Locale locale2 = Locale.ROOT;
                String lowerCase2 = str2.toLowerCase(locale2);
                CharSequence charSequence2 = lowerCase2;
                int length2 = charSequence2.length() - 1;
                boolean z3 = false;
                int i3 = 0;
                while (i3 <= length2) {
                    boolean z4 = charSequence2.charAt(!z3 ? i3 : length2) <= ' ';
                    if (!z3) {
                        if (!z4) {
                            z3 = true;
                        } else {
                            i3++;
                        }
                    } else if (!z4) {
                        break;
                    } else {
                        length2--;
                    }
                }
                int identifier2 = resources2.getIdentifier("default_" + charSequence2.subSequence(i3, length2 + 1).toString(), "drawable", this.context.getPackageName());
                i = identifier2 != 0 ? identifier2 : R.drawable.default_nodata;
            }
        }
        imageView.setImageResource(i);
        return i;
    }

    /**
     * Builds <type>_<status> after dropping a BLS or ALS prefix. The type is lowercased in the
     * root locale, trimmed and stripped of whitespace, and the status is lowercased and trimmed,
     * so "ALS-Mini Bus" with "Stop" gives minibus_stop. If that name is missing it tries
     * default_<status>, then default_nodata. str2 must be non-null because toLowerCase is called
     * on it without a check.
     */
    private final int getFallbackIconRes(String str, String str2) {
        String str3 = str;
        if (StringsKt.equals(StringsKt.split(str3, new String[]{"-"}, false, 0).get(0), "BLS", true) || StringsKt.equals(StringsKt.split(str3, new String[]{"-"}, false, 0).get(0), "ALS", true)) {
            str = str3.substring(StringsKt.indexOf(str3, "-", 0, false) + 1);
            str = StringsKt.trim(str).toString();
        }
        Resources resources = this.context.getResources();
        StringBuilder sb = new StringBuilder();
        Locale locale = Locale.ROOT;
        String lowerCase = str.toLowerCase(locale);
        CharSequence charSequence = lowerCase;
        int length = charSequence.length() - 1;
        boolean z = false;
        int i = 0;
        while (i <= length) {
            boolean z2 = charSequence.charAt(!z ? i : length) <= ' ';
            if (!z) {
                if (!z2) {
                    z = true;
                } else {
                    i++;
                }
            } else if (!z2) {
                break;
            } else {
                length--;
            }
        }
        sb.append(new Regex("\\s").replace(charSequence.subSequence(i, length + 1).toString(), ""));
        sb.append('_');
        Locale locale2 = Locale.ROOT;
        String lowerCase2 = str2.toLowerCase(locale2);
        CharSequence charSequence2 = lowerCase2;
        int length2 = charSequence2.length() - 1;
        boolean z3 = false;
        int i2 = 0;
        while (i2 <= length2) {
            boolean z4 = charSequence2.charAt(!z3 ? i2 : length2) <= ' ';
            if (!z3) {
                if (!z4) {
                    z3 = true;
                } else {
                    i2++;
                }
            } else if (!z4) {
                break;
            } else {
                length2--;
            }
        }
        sb.append(charSequence2.subSequence(i2, length2 + 1).toString());
        int identifier = resources.getIdentifier(sb.toString(), "drawable", "com.taltator.flyinggps.vts");
        if (identifier != 0) {
            return identifier;
        }
        Resources resources2 = this.context.getResources();
        Locale locale3 = Locale.ROOT;
        String lowerCase3 = str2.toLowerCase(locale3);
        CharSequence charSequence3 = lowerCase3;
        int length3 = charSequence3.length() - 1;
        boolean z5 = false;
        int i3 = 0;
        while (i3 <= length3) {
            boolean z6 = charSequence3.charAt(!z5 ? i3 : length3) <= ' ';
            if (!z5) {
                if (!z6) {
                    z5 = true;
                } else {
                    i3++;
                }
            } else if (!z6) {
                break;
            } else {
                length3--;
            }
        }
        // Unlike the first lookup, this one also removes whitespace inside the status, so a status
        // "no data" looks up default_nodata.
        int identifier2 = resources2.getIdentifier("default_" + new Regex("\\s").replace(charSequence3.subSequence(i3, length3 + 1).toString(), ""), "drawable", this.context.getPackageName());
        return identifier2 != 0 ? identifier2 : R.drawable.default_nodata;
    }

    /**
     * Renders a vehicle marker Bitmap from the lay_marker layout. The icon comes from
     * getVehicleIconRes(str, str2), is rotated by f degrees rounded to the nearest whole degree
     * (89.6 gives 90), and the label str3 goes into tv_label. IconGenerator then measures the
     * inflated view and draws it.
     */
    public final Bitmap createVehicleMarker(String str, String str2, String str3, float f) {

        IconGenerator iconGenerator = new IconGenerator(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.lay_marker, null);
        ImageView iv_marker = inflate.findViewById(R.id.img_marker);
        TextView tv_label = inflate.findViewById(R.id.tv_label);
        iv_marker.setImageResource(getVehicleIconRes(str, str2));
        // A NaN heading makes roundToInt throw IllegalArgumentException.
        iv_marker.setRotation(MathKt.roundToInt(f));
        tv_label.setText(str3);
        iconGenerator.setContentView(inflate);
        // Removing IconGenerator's default bubble background leaves only the layout's own pixels
        // in the bitmap.
        iconGenerator.setBackground(null);

        Bitmap d = iconGenerator.makeIcon(str3);
        return d;
    }

    /**
     * Renders the fixed data-point icon through the generated view binding, so the output depends
     * only on the Context.
     */
    public final Bitmap createDataPointMarker() {
        IconGenerator iconGenerator = new IconGenerator(context);
        DataPointMarkerBinding inflate = DataPointMarkerBinding.inflate(LayoutInflater.from(context));
        inflate.dataPoint.setImageResource(R.drawable.ic_marker_datapoint);
        iconGenerator.setContentView(inflate.getRoot());
        iconGenerator.setBackground(null);
        Bitmap c = iconGenerator.makeIcon();
        return c;
    }

    /**
     * Builds a route flag marker, where the string lowercased in the English locale selects the
     * look. "start" keeps ic_marker_flag multiplied by markerStart, "end" swaps in
     * ic_end_marker_flag, and "continue" keeps the flag multiplied by markerContinue. These three
     * leave the label unset. Any other string, such as "Stop 3", shows ic_marker_stoppage with
     * that text as its label. Null shows the stoppage icon, and setText(null) leaves the label
     * empty.
     */
    public final Bitmap createFlagMarker(String str) {
        IconGenerator iconGenerator = new IconGenerator(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.lay_stoppage_marker, null);
        TextView tv_label = (TextView) inflate.findViewById(R.id.tv_label);
        ImageView iv_icon = (ImageView) inflate.findViewById(R.id.img_stoppage);
        iv_icon.setImageResource(R.drawable.ic_marker_flag);
        int i = R.drawable.ic_marker_stoppage;
        String str2 = str;
        if (str2 != null) {
            Locale locale = Locale.ENGLISH;
            String lowerCase = str2.toLowerCase(locale);
            // The hash constants belong to the three keywords: "continue" is -567202649, "end" is
            // 100571 and "start" is 109757538. equals then confirms the match, so a string that
            // only shares a hash takes the labelled stoppage path.
            int hashCode = lowerCase.hashCode();
            if (hashCode != -567202649) {
                if (hashCode != 100571) {
                    if (hashCode != 109757538 || !lowerCase.equals("start")) {
                        tv_label.setText(str2);
                        iv_icon.setImageResource(i);
                    } else {
                        // MULTIPLY scales each channel of the flag by the colour, so white areas
                        // take the colour and dark areas stay dark.
                        iv_icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.markerStart), PorterDuff.Mode.MULTIPLY));
                    }
                } else if (lowerCase.equals("end")) {
                    i = R.drawable.ic_end_marker_flag;
                    iv_icon.setImageResource(i);
                } else {
                    tv_label.setText(str2);
                    iv_icon.setImageResource(i);
                }
            } else if (!lowerCase.equals("continue")) {
                tv_label.setText(str2);
                iv_icon.setImageResource(i);
            } else {
                iv_icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.markerContinue), PorterDuff.Mode.MULTIPLY));
            }
        } else {
            tv_label.setText(str2);
            iv_icon.setImageResource(i);
        }
        iconGenerator.setContentView(inflate);
        iconGenerator.setBackground(null);
        Bitmap c = iconGenerator.makeIcon();
        return c;
    }

    /**
     * Builds an alert marker with label str. i goes straight to setVisibility, so it must be
     * View.VISIBLE, INVISIBLE or GONE, which lets callers hide the label while the alert icon
     * still shows.
     */
    public final Bitmap createLabelMarker(String str, int i) {
        IconGenerator iconGenerator = new IconGenerator(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.lay_stoppage_marker, null);
        TextView tv_label = (TextView) inflate.findViewById(R.id.tv_label);
        ((ImageView) inflate.findViewById(R.id.img_stoppage)).setImageResource(R.drawable.ic_marker_alert);
        tv_label.setText(str);
        tv_label.setVisibility(i);
        iconGenerator.setContentView(inflate);
        iconGenerator.setBackground(null);
        Bitmap c = iconGenerator.makeIcon();
        return c;
    }

    /**
     * Builds an idle stop marker from the shared stoppage layout, with ic_marker_idle and the
     * label str.
     */
    public final Bitmap createIdleMarker(String str) {
        IconGenerator iconGenerator = new IconGenerator(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.lay_stoppage_marker, null);
        TextView tv_label = (TextView) inflate.findViewById(R.id.tv_label);
        ((ImageView) inflate.findViewById(R.id.img_stoppage)).setImageResource(R.drawable.ic_marker_idle);
        tv_label.setText(str);
        iconGenerator.setContentView(inflate);
        iconGenerator.setBackground(null);
        Bitmap c = iconGenerator.makeIcon();
        return c;
    }

    /**
     * Builds the same marker as createIdleMarker but with ic_marker_inactive as the icon.
     */
    public final Bitmap createInactiveMarker(String str) {
        IconGenerator iconGenerator = new IconGenerator(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.lay_stoppage_marker, null);
        TextView tv_label = (TextView) inflate.findViewById(R.id.tv_label);
        ((ImageView) inflate.findViewById(R.id.img_stoppage)).setImageResource(R.drawable.ic_marker_inactive);
        tv_label.setText(str);
        iconGenerator.setContentView(inflate);
        iconGenerator.setBackground(null);
        Bitmap c = iconGenerator.makeIcon();
        return c;
    }

    /**
     * Returns the map drawable for port str, tinted by state str2, with both matched after
     * root-locale lowercasing. A name must equal a case after lowercasing, so "Power" matches but
     * "pwr" falls to the default. State "on" tints with running, "off" with stop, "na" with
     * nodata, and any other state also uses running. Both arguments must be non-null.
     */
    public final Drawable getPortDrawable(String str, String str2) {
        int i;
        Locale locale = Locale.ROOT;
        String lowerCase = str.toLowerCase(locale);
        Locale locale2 = Locale.ROOT;
        String lowerCase2 = str2.toLowerCase(locale2);
        // Each branch also writes the shared static lastIconRes, and the lookup below reads it, so
        // getLastIconRes afterwards returns this port's drawable.
        switch (lowerCase) {
            case "ac":
                i = R.drawable.port_ac_map;
                lastIconRes = i;
                break;
            case "door":
                i = R.drawable.port_door_map;
                lastIconRes = i;
                break;
            case "fuel":
                i = R.drawable.port_fuel_map;
                lastIconRes = i;
                break;
            case "gps":
                i = R.drawable.port_gps_map;
                lastIconRes = i;
                break;
            case "power":
                i = R.drawable.port_pwr_map;
                lastIconRes = i;
                break;
            case "seatbelt":
                i = R.drawable.port_seatbelt_map;
                lastIconRes = i;
                break;
            case "ignition":
                i = R.drawable.port_ign_map;
                lastIconRes = i;
                break;
            case "internal_battery_voltage":
                i = R.drawable.port_battery_map;
                lastIconRes = i;
                break;
            case "external_battery_voltage":
                i = R.drawable.port_ext_battery_map;
                lastIconRes = i;
                break;
            case "internal_battery_percent":
                i = R.drawable.port_tooltip_battery;
                lastIconRes = i;
                break;
            default:
                i = R.drawable.port_default;
                lastIconRes = i;
                break;
        }
        // Unknown port names use the default port drawable.
        Drawable f = ContextCompat.getDrawable(context, lastIconRes);
        // ContextCompat.getDrawable returns null when the drawable cannot be loaded, and in that
        // case no filter is set and the method returns null.
        if (f != null) {
            f.setColorFilter(lowerCase2.equals("on") ? new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.running), PorterDuff.Mode.MULTIPLY) : lowerCase2.equals("off") ? new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.stop), PorterDuff.Mode.MULTIPLY) : lowerCase2.equals("na") ? new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.nodata), PorterDuff.Mode.MULTIPLY) : new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.running), PorterDuff.Mode.MULTIPLY));
        }
        Drawable mutate = f != null ? f.mutate() : null;
        return mutate;
    }
}
