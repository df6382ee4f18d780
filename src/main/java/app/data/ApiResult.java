/*
 * Holds the outcome of an API call as either a Success carrying non-null data or a Failure
 * carrying an exception and a non-null message. The nested subclasses reach the private
 * constructor through the marker constructor, and callers tell the two cases apart by type.
 */
package app.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ApiResult<T> {
    private ApiResult() {
    }

    public ApiResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Success<T> extends ApiResult<T> {
        private final T data;

        public final T getData() {
            return this.data;
        }

        public Success(T data) {
            super(null);
            // Null data is rejected here, so a Success always holds a value, and an empty response
            // has to be mapped to Failure instead.
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }
    }

    public static final class Failure<T> extends ApiResult<T> {
        private final Exception exception;
        private final String message;

        public final Exception getException() {
            return this.exception;
        }

        public final String getMessage() {
            return this.message;
        }

        public Failure(Exception exception) {
            this(exception, null, 2, null);
        }

        public Failure(Exception exception, String message, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 2 of mask means no message was passed, so the exception's localized message is
            // used, or "" when it has none.
            this(exception, (mask & 2) != 0 ? (exception.getLocalizedMessage() != null ? exception.getLocalizedMessage() : "") : message);
        }

        public Failure(Exception exception, String message) {
            super(null);
            Intrinsics.checkNotNullParameter(exception, "exception");
            Intrinsics.checkNotNullParameter(message, "message");
            this.exception = exception;
            this.message = message;
        }
    }
}
