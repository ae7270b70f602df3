/*
 * Turns the outcome of an asynchronous call into one delivery to a ResultCallback. transform
 * re-wraps its argument with Result.of, pulls out any exception, and then branches on the kind
 * fixed at construction. A failure becomes a three-element list built by ErrorLists.of. That list
 * holds either the fields of the exception type the branch expects, or the class name, toString
 * text and a cause-plus-stack-trace string. A success becomes ResultWrapper.wrap of either null or
 * the success value cast to that branch's type. Kinds 0 to 14 expect ApiException, 15 to 23
 * ServiceException, 24 to 28 ValidationException and any other kind StorageException.
 */
package app.errors;

import G.ResultValueK;

import O2.ResultWrapper;

import S3.ResultCallback;

import S3.LogStrings;

import Y3.ServiceException;

import Y3.ResultBlobK;

import a4.ValidationException;

import a4.ResultItemK;

import a4.ResultCountK;

import b4.StorageException;

import c0.ResultHandleK;

import h4.ErrorLists;

import u4.ResultTransform;

import android.util.Log;

import java.util.List;

import app.errors.interop.Result;
import kotlin.Unit;

// Passes a Result to the callback: on failure the error's fields as a list, on success the wrapped value.
// The kind selects which exception type is unpacked and which value type is delivered.
public final class ErrorResultHandler implements ResultTransform  {
    /**
     * Picks the switch branch in transform, and so which exception type is unpacked and which
     * success type is cast. It is final and set only in the constructor, so one instance always
     * behaves the same way. Values 0 to 28 have their own cases; every other int, negatives
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * Receives the single value that each normal call of transform produces: an error list on
     * failure or a ResultWrapper on success. It is copied into a local in each branch and never
     * reassigned, so one handler instance always reports to the same callback.
     */
    public final ResultCallback callback;

    /**
     * Receives the raw outcome, normalises it through Result.of, and lets the kind-specific branch
     * decide what reaches the callback. The method returns Unit.INSTANCE in every branch; the real
     * output goes through callback.deliver. If Result.of does not return a Result, the cast at the
     * top of the chosen branch throws ClassCastException before anything is delivered.
     */
    @Override
    public final Object transform(Object value) {
        // Reassigns the parameter, so every branch below works on the value Result.of returns
        // rather than on the caller's original object.
        value = Result.of(value);
        // Each case is self-contained and ends in its own return, so there is no fall-through
        // between kinds. Adding a kind needs a new case above default; otherwise it silently gets
        // the StorageException and List handling.
        switch (this.kind) {
            // Kind 0 has a shape shared with kinds 1 to 7, 10 and 12 to 14. ApiException failures
            // become a list of its fields, other failures a descriptive string list, and success
            // delivers ResultWrapper.wrap(null) without reading the success value at all.
            case 0: {
                Result result = (Result) value;
                // The unboxed value is passed to exceptionOrNull_impl, and a null result is what
                // marks success for the if below. The success value, if any, is not read in this
                // branch.
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                // Exactly one of the two deliver calls runs, so the callback hears once per
                // transform call.
                if (exception != null) {
                    // The list order is code, message, details. A receiver reads the three
                    // positions in that order, so reordering here breaks how the error is decoded
                    // on the other side.
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        // Fallback for any other Throwable. For new IllegalStateException("boom")
                        // with no cause, the list is "IllegalStateException",
                        // "java.lang.IllegalStateException: boom", then "Cause: null, Stacktrace:
                        // " followed by the trace text. String concatenation turns the null cause
                        // into the word null.
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                    // The error list goes out as is. It is not wrapped by ResultWrapper, so a
                    // receiver can tell failure from success by the shape of what arrives.
                    callback.deliver(wrappedError);
                } else {
                    // Success payload is dropped on purpose for this kind. The callback gets
                    // wrap(null) whatever value the Result carried.
                    callback.deliver(ResultWrapper.wrap(null));
                }

                // Unit.INSTANCE satisfies the Object return type; callers get no information from
                // it.
                return Unit.INSTANCE;
            }
            // Kind 1 handles ApiException failures and null-payload success exactly as kind 0
            // does.
            case 1: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 2 handles ApiException failures and null-payload success exactly as kind 0
            // does.
            case 2: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 3 repeats the kind 0 handling: ApiException fields on failure, wrap(null) on
            // success.
            case 3: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 4 repeats the kind 0 handling: ApiException fields on failure, wrap(null) on
            // success.
            case 4: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 5 repeats the kind 0 handling: ApiException fields on failure, wrap(null) on
            // success.
            case 5: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 6 repeats the kind 0 handling: ApiException fields on failure, wrap(null) on
            // success.
            case 6: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 7 repeats the kind 0 handling: ApiException fields on failure, wrap(null) on
            // success.
            case 7: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 8 unpacks ApiException on failure like kind 0, but on success it forwards the
            // actual value as a String instead of null.
            case 8: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;

                // One variable carries either the error list or the wrapped success, so a single
                // deliver call after the if/else serves both outcomes.
                Object wrappedError;
                if (exception != null) {
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                } else {
                    // The Result is unboxed a second time to read the success value. The exception
                    // check above has already ruled out a failure along this path.
                    Object success = result.unbox_impl();
                    // If the unboxed value is flagged as a failure, it becomes null before the
                    // cast. That way a failure marker is never cast to String.
                    if (Result.isFailure_impl(success)) {
                        success = null;
                    }
                    // A success value that is not a String throws ClassCastException here, before
                    // delivery. A null value passes the cast and is wrapped as null.
                    wrappedError = ResultWrapper.wrap((String) success);
                }

                // Runs for both outcomes. A failure delivers the raw list and a success delivers
                // the ResultWrapper.
                callback.deliver(wrappedError);
                return Unit.INSTANCE;
            }
            // Kind 9 follows kind 8 step by step; only the cast type of the success value differs.
            case 9: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;

                Object wrappedError;
                if (exception != null) {
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                } else {
                    Object success = result.unbox_impl();
                    if (Result.isFailure_impl(success)) {
                        success = null;
                    }
                    // The success value must be a ResultTextK or null, otherwise the cast throws
                    // and the callback is never called.
                    wrappedError = ResultWrapper.wrap((ResultTextK) success);
                }

                callback.deliver(wrappedError);
                return Unit.INSTANCE;
            }
            // Kind 10 goes back to the kind 0 handling: ApiException fields on failure, wrap(null)
            // on success.
            case 10: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 11 forwards a Boolean success value; failures are handled as in kind 0.
            case 11: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;

                Object wrappedError;
                if (exception != null) {
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                } else {
                    Object success = result.unbox_impl();
                    if (Result.isFailure_impl(success)) {
                        success = null;
                    }
                    // A success of true is delivered as wrap(Boolean.TRUE). A null success passes
                    // the cast and is delivered as wrap(null), the same thing a failure-flagged
                    // value turns into.
                    wrappedError = ResultWrapper.wrap((Boolean) success);
                }

                callback.deliver(wrappedError);
                return Unit.INSTANCE;
            }
            // Kind 12 repeats the kind 0 handling: ApiException fields on failure, wrap(null) on
            // success.
            case 12: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 13 repeats the kind 0 handling: ApiException fields on failure, wrap(null) on
            // success.
            case 13: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 14 is the last ApiException kind and also delivers wrap(null) on success.
            case 14: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ApiException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ApiException)exception).code, ((ApiException)exception).message, ((ApiException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), "Cause: " + exception.getCause() + ", " + "Stacktrace: " + Log.getStackTraceString(exception)});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kinds 15 to 23 expect ServiceException instead of ApiException. Kind 15 delivers
            // wrap(null) on success.
            case 15: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    // A ServiceException is unpacked into the same three positions, code, message
                    // and details, so receivers can decode both exception types the same way.
                    if (exception instanceof ServiceException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ServiceException)exception).code, ((ServiceException)exception).message, ((ServiceException)exception).details});
                    } else {
                        // The third string is built by LogStrings.concat from four pieces: the
                        // "Cause: " label, the cause object, the ", Stacktrace: " label and the
                        // stack trace text. The kinds above join the same pieces with the +
                        // operator.
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                    // Delivers the error list unwrapped, as in the ApiException kinds.
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 16 forwards a ResultValueK success value. Here deliver is called inside each
            // branch, not once after the if/else.
            case 16: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ServiceException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ServiceException)exception).code, ((ServiceException)exception).message, ((ServiceException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                    callback.deliver(wrappedError);
                } else {
                    // Reads the success value only on the success path, after the exception check.
                    Object success = result.unbox_impl();
                    if (Result.isFailure_impl(success)) {
                        success = null;
                    }
                    // A success value of another type throws ClassCastException here, and the
                    // callback is then never told about this call.
                    wrappedError = ResultWrapper.wrap((ResultValueK) success);
                    callback.deliver(wrappedError);
                }

                return Unit.INSTANCE;
            }
            // Kind 17 repeats the kind 15 handling: ServiceException fields on failure, wrap(null)
            // on success.
            case 17: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ServiceException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ServiceException)exception).code, ((ServiceException)exception).message, ((ServiceException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 18 repeats the kind 15 handling: ServiceException fields on failure, wrap(null)
            // on success.
            case 18: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ServiceException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ServiceException)exception).code, ((ServiceException)exception).message, ((ServiceException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 19 forwards a Long success value. The failure check and the cast are folded
            // into one expression.
            case 19: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ServiceException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ServiceException)exception).code, ((ServiceException)exception).message, ((ServiceException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                    callback.deliver(wrappedError);
                } else {
                    Object success = result.unbox_impl();
                    // A success of 42L is delivered as wrap(42L). A failure-flagged value becomes
                    // null through the ternary and is delivered as wrap(null). Any other type
                    // fails the Long cast.
                    callback.deliver(ResultWrapper.wrap((Long) (Result.isFailure_impl(success) ? null : success)));
                }

                return Unit.INSTANCE;
            }
            // Kind 20 repeats the kind 15 handling: ServiceException fields on failure, wrap(null)
            // on success.
            case 20: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ServiceException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ServiceException)exception).code, ((ServiceException)exception).message, ((ServiceException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 21 forwards a String success value like kind 8, but unpacks ServiceException on
            // failure.
            case 21: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;

                Object wrappedError;
                if (exception != null) {
                    if (exception instanceof ServiceException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ServiceException)exception).code, ((ServiceException)exception).message, ((ServiceException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                } else {
                    Object success = result.unbox_impl();
                    if (Result.isFailure_impl(success)) {
                        success = null;
                    }
                    // Only a String or null gets past this cast; any other success type throws
                    // before the single deliver below.
                    wrappedError = ResultWrapper.wrap((String) success);
                }

                callback.deliver(wrappedError);
                return Unit.INSTANCE;
            }
            // Kind 22 forwards a ResultHandleK success value and unpacks ServiceException on
            // failure.
            case 22: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;

                Object wrappedError;
                if (exception != null) {
                    if (exception instanceof ServiceException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ServiceException)exception).code, ((ServiceException)exception).message, ((ServiceException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                } else {
                    Object success = result.unbox_impl();
                    if (Result.isFailure_impl(success)) {
                        success = null;
                    }
                    // The success value must be a ResultHandleK or null, otherwise the cast throws
                    // and nothing is delivered.
                    wrappedError = ResultWrapper.wrap((ResultHandleK) success);
                }

                callback.deliver(wrappedError);
                return Unit.INSTANCE;
            }
            // Kind 23 forwards a ResultBlobK success value and is the last kind that expects
            // ServiceException.
            case 23: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;

                Object wrappedError;
                if (exception != null) {
                    if (exception instanceof ServiceException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ServiceException)exception).code, ((ServiceException)exception).message, ((ServiceException)exception).details});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                } else {
                    Object success = result.unbox_impl();
                    if (Result.isFailure_impl(success)) {
                        success = null;
                    }
                    // The success value must be a ResultBlobK or null, otherwise the cast throws
                    // and nothing is delivered.
                    wrappedError = ResultWrapper.wrap((ResultBlobK) success);
                }

                callback.deliver(wrappedError);
                return Unit.INSTANCE;
            }
            // Kinds 24 to 28 expect ValidationException. Kind 24 delivers wrap(null) on success.
            case 24: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    // A ValidationException fills only code and message. The third slot is always
                    // null here, so the list keeps three positions and receivers can still read it
                    // the same way.
                    if (exception instanceof ValidationException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ValidationException)exception).code, ((ValidationException)exception).message, null});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                    // Delivers the error list unwrapped, as in the other failure branches.
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 25 forwards a ResultItemK success value and unpacks ValidationException on
            // failure.
            case 25: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;

                Object wrappedError;
                if (exception != null) {
                    if (exception instanceof ValidationException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ValidationException)exception).code, ((ValidationException)exception).message, null});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                } else {
                    Object success = result.unbox_impl();
                    if (Result.isFailure_impl(success)) {
                        success = null;
                    }
                    // The success value must be a ResultItemK or null, otherwise the cast throws
                    // before delivery.
                    wrappedError = ResultWrapper.wrap((ResultItemK) success);
                }

                callback.deliver(wrappedError);
                return Unit.INSTANCE;
            }
            // Kind 26 repeats the kind 24 handling: ValidationException fields on failure,
            // wrap(null) on success.
            case 26: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ValidationException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ValidationException)exception).code, ((ValidationException)exception).message, null});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 27 repeats the kind 24 handling: ValidationException fields on failure,
            // wrap(null) on success.
            case 27: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;
                Object wrappedError;

                if (exception != null) {
                    if (exception instanceof ValidationException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ValidationException)exception).code, ((ValidationException)exception).message, null});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                    callback.deliver(wrappedError);
                } else {
                    callback.deliver(ResultWrapper.wrap(null));
                }

                return Unit.INSTANCE;
            }
            // Kind 28 forwards a ResultCountK success value and is the last kind that expects
            // ValidationException.
            case 28: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;

                Object wrappedError;
                if (exception != null) {
                    if (exception instanceof ValidationException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((ValidationException)exception).code, ((ValidationException)exception).message, null});
                    } else {
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                } else {
                    Object success = result.unbox_impl();
                    if (Result.isFailure_impl(success)) {
                        success = null;
                    }
                    // The success value must be a ResultCountK or null, otherwise the cast throws
                    // before delivery.
                    wrappedError = ResultWrapper.wrap((ResultCountK) success);
                }

                callback.deliver(wrappedError);
                return Unit.INSTANCE;
            }
            // Reached by every kind outside 0 to 28, for example 29 or -1. These expect
            // StorageException and forward a List success value.
            default: {
                Result result = (Result) value;
                Throwable exception = Result.exceptionOrNull_impl(result.unbox_impl());
                ResultCallback callback = this.callback;

                Object wrappedError;
                if (exception != null) {
                    // A StorageException fills only code and message, with null in the third slot,
                    // matching the ValidationException shape.
                    if (exception instanceof StorageException) { // Return API error as a list
                        wrappedError = ErrorLists.of(
                                new Object[]{((StorageException)exception).code, ((StorageException)exception).message, null});
                    } else {
                        // Any other failure gets the same descriptive three-string list as the
                        // kinds above.
                        wrappedError = ErrorLists.of(new String[]{exception.getClass().getSimpleName(), exception.toString(), LogStrings.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
                    }
                } else {
                    Object success = result.unbox_impl();
                    if (Result.isFailure_impl(success)) {
                        success = null;
                    }
                    // The raw List type is cast without any element check. A success value that is
                    // not a List throws ClassCastException and the callback is never reached.
                    wrappedError = ResultWrapper.wrap((List) success);
                }

                // Delivers either the error list or the wrapped List, once per call.
                callback.deliver(wrappedError);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores both arguments as given. kind is not range-checked, so any value outside 0 to 28
     * selects the default branch of transform.
     */
    public ErrorResultHandler(int kind, ResultCallback callback) {
        this.kind = kind;
        this. callback = callback;
    }
}
