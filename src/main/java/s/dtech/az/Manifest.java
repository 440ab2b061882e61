/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package s.dtech.az;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="s.dtech.az.permission.C2D_MESSAGE";
    }
}
