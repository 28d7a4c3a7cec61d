/*
 * Holds a lookup table from ProtoMessage.MethodKind ordinals to small case numbers, filled once
 * when the class loads.
 */
package unnamed;

public final class EnumIndexMap {

    /**
     * Sized by the number of MethodKind values; slots not assigned below, such as any ordinal
     * above 6, stay 0.
     */
    public static final int[] ordinalMap = new int[ProtoMessage.MethodKind.allValues().length];

    static {
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
