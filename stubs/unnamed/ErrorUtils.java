// Stand-in for Google Play services' GoogleApiAvailability.isUserResolvableError (which
// availability codes the user can fix through an error dialog).
package unnamed;

public class ErrorUtils {

    /**
     * True for the availability codes a user can resolve: service missing (1), update required
     * (2), disabled (3) and invalid (9).
     */
    public static boolean isUserRecoverableError(int errorCode) {
        switch (errorCode) {
            case 1:
            case 2:
            case 3:
            case 9:
                return true;
            default:
                return false;
        }
    }
}
