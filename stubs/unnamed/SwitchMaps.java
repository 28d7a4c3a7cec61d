// Stand-in for the compiler-made switch map over Google Play services' sign-in implementation
// enum, which LoginActivity indexes with SignInHelper.getImplementationType() - 1.
package unnamed;

public class SwitchMaps {

    /**
     * Implementation type (1-based, see SignInHelper) to the case LoginActivity runs: Play
     * services gives 2 (the plain sign-in intent), the fallback gives 1, no implementation 3.
     */
    public static final int[] signInImplementation = {
            2, // SignInHelper.IMPL_PLAY_SERVICES
            1, // SignInHelper.IMPL_FALLBACK
            3, // SignInHelper.IMPL_NONE
    };
}
