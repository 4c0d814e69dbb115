/*
 * Holds fixed user-facing message texts: two standalone strings and six static maps, each from an
 * error code string to a message. All maps are filled once in the static block when the class
 * initializes. No code appears in two maps, and many codes share one text, so a caller must pick
 * the map that holds its code.
 */
package app.common;

import java.util.HashMap;

/*
    Error Messages Map For The Application
 */

public abstract class ErrorMessages {

    /**
     * Generic fallback text found in none of the maps.
     */
    public static final String UNKNOWN = "Something went wrong, Please try again";

    /**
     * Same text as the SE-500-RUNTIME-001 entry in runtimeErrors.
     */
    public static final String MIDDLE_GEN = "An Error Occurred";

    public static final HashMap appVersionErrors;

    public static final HashMap generalErrors;

    public static final HashMap runtimeErrors;

    public static final HashMap mobileErrors;

    public static final HashMap authErrors;

    public static final HashMap userNotFoundErrors;

    static {
        // Each map is filled in a local variable and only then assigned to its final field; all
        // four app version codes give the same message.
        HashMap appVersionMap = new HashMap<>();
        appVersionMap.put("SE-404-APP-VERSION-001", "Unable to update the application. Please try again.");
        appVersionMap.put("SE-422-APP-VERSION-001", "Unable to update the application. Please try again.");
        appVersionMap.put("SE-500-APP-VERSION-001", "Unable to update the application. Please try again.");
        appVersionMap.put("SE-502-APP-VERSION-001", "Unable to update the application. Please try again.");
        appVersionErrors = appVersionMap;

        HashMap generalMap = new HashMap<>();
        generalMap.put("SE-504-DB-001", "Connection Error. Please try again.");
        generalMap.put("SE-422-INVALID-INPUT", "An error occurred. Please try again.");
        generalErrors = generalMap;

        HashMap runtimeMap = new HashMap<>();
        runtimeMap.put("SE-500-RUNTIME-001", "An Error Occurred");
        runtimeErrors = runtimeMap;

        HashMap mobileMap = new HashMap<>();
        mobileMap.put("SE-422-AUTH-01", "Invalid mobile number. Please try again.");
        mobileErrors = mobileMap;

        // HashMap.get returns null for a code missing from this map, e.g. SE-401-AUTH-02, which
        // only userNotFoundErrors holds.
        HashMap authMap = new HashMap<>();
        authMap.put("SE-403-AUTH-03", "Account temporarily frozen. Please try after sometime.");
        authMap.put("SE-401-AUTH-01", "Invalid login credentials. Please try again.");
        authMap.put("SE-422-AUTH-02", "Invalid login credentials. Please try again.");
        authMap.put("SE-422-AUTH-03", "Invalid login credentials. Please try again.");
        authMap.put("SE-404-AUTH-01", "Not a paid customer.");
        authMap.put("SE-404-AUTH-02", "User not found.");
        authMap.put("SE-404-AUTH-03", "User not found.");
        authMap.put("SE-404-AUTH-04", "User not found.");
        authErrors = authMap;

        HashMap userNotFoundMap = new HashMap<>();
        userNotFoundMap.put("SE-401-AUTH-02", "User not found.");
        userNotFoundMap.put("SE-401-AUTH-04", "User not found.");
        userNotFoundErrors = userNotFoundMap;
    }

}
