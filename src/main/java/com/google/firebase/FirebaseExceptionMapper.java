/*
 * Turns a Status into an exception. When status.g is not null it becomes the message. Otherwise a
 * fixed name is chosen from status.f. The exception class depends only on status.f.
 */
package com.google.firebase;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

import unnamed.BuilderHelper;

public class FirebaseExceptionMapper implements StatusExceptionMapper {
    @Override
    public final Exception getException(Status status) {
        Exception firebaseApiNotAvailableException;
        // A non-null status.g is kept as it is and the switch is skipped, so the name table below
        // is used only when status.g is null.
        String str = status.g;
        if (str == null) {
            switch (status.f) {
                case -1:
                    str = "SUCCESS_CACHE";
                    break;
                case 0:
                    str = "SUCCESS";
                    break;
                case 2:
                    str = "SERVICE_VERSION_UPDATE_REQUIRED";
                    break;
                case 3:
                    str = "SERVICE_DISABLED";
                    break;
                case 4:
                    str = "SIGN_IN_REQUIRED";
                    break;
                case 5:
                    str = "INVALID_ACCOUNT";
                    break;
                case 6:
                    str = "RESOLUTION_REQUIRED";
                    break;
                case 7:
                    str = "NETWORK_ERROR";
                    break;
                case 8:
                    str = "INTERNAL_ERROR";
                    break;
                case 10:
                    str = "DEVELOPER_ERROR";
                    break;
                case 13:
                    str = "ERROR";
                    break;
                case 14:
                    str = "INTERRUPTED";
                    break;
                case 15:
                    str = "TIMEOUT";
                    break;
                case 16:
                    str = "CANCELED";
                    break;
                case 17:
                    str = "API_NOT_CONNECTED";
                    break;
                case 18:
                    str = "DEAD_CLIENT";
                    break;
                case 19:
                    str = "REMOTE_EXCEPTION";
                    break;
                case 20:
                    str = "CONNECTION_SUSPENDED_DURING_CALL";
                    break;
                case 21:
                    str = "RECONNECTION_TIMED_OUT_DURING_UPDATE";
                    break;
                case 22:
                    str = "RECONNECTION_TIMED_OUT";
                    break;
                // Codes without a case fall here, such as 1, 9, 11 and 12. The builder is sized
                // for the 21 characters of "unknown status code: " plus the characters of
                // status.f, so -5 gives a capacity of 21 + 2 = 23.
                default:
                    str = BuilderHelper.concat(status.f, "unknown status code: ",
                            new StringBuilder(String.valueOf(status.f).length() + 21));
                    break;
            }
        }
        // Only code 8 gives a plain FirebaseException. Every other code gives
        // FirebaseApiNotAvailableException, including 0 and -1, whose names mark success. The test
        // reads status.f, not the message, so a non-null status.g never changes the class.
        if (status.f == 8) {
            firebaseApiNotAvailableException = new FirebaseException(str);
        } else {
            firebaseApiNotAvailableException = new FirebaseApiNotAvailableException(str);
        }
        return firebaseApiNotAvailableException;
    }
}
