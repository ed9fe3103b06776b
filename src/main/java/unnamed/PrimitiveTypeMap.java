/*
 * Builds a shared, read-only lookup from Kotlin class references to serializers once, when the
 * class loads. Covered types are String, the primitives, their arrays, the unsigned types, Unit
 * and Void. A few more types are then added only if their classes can be loaded. The finished map
 * is published in adapters and never changed after.
 */
package unnamed;

public abstract class PrimitiveTypeMap {

    static {

        // Entries are collected in a builder map that build() turns into the published map at the
        // end.
        AdapterMap adapterMap = new AdapterMap();

        adapterMap.put(ClassRefs.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE);
        // Primitive keys use the primitive class objects, such as Character.TYPE for char. Array
        // keys use the array classes.
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(Character.TYPE), CharSerializer.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(char[].class), CharArrayCoder.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(Double.TYPE), DoubleElementSerializer.instance);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(double[].class), DoubleArraySerializer.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(Float.TYPE), FloatSerializer.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(float[].class), FloatArraySerializer.instance);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(Long.TYPE), LongSerializer.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(long[].class), LongArrayAdapter.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(UnsignedLong.class), ULongSerializer.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(Integer.TYPE), IntSerializer.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(int[].class), IntArrayAdapter.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(UnsignedInt.class), UIntSerializer.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(Short.TYPE), ShortSerializer.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(short[].class), ShortArraySerializer.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(UnsignedShort.class), UShortSerializer.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(Byte.TYPE), ByteSerializer.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(byte[].class), ByteArrayCoder.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(UnsignedByte.class), UByteSerializer.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(Boolean.TYPE), BooleanSerializer.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(boolean[].class), BooleanArrayCodec.INSTANCE);
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(UnitValue.class), UnitSerializer.INSTANCE);
        // Void is paired with the serializer for Kotlin's Nothing type.
        adapterMap.put(ClassRefs.getOrCreateKotlinClass(Void.class), NothingSerializer.INSTANCE);

        // The classes below may be missing at runtime; the guard lets the catch name ClassNotFoundException.
        try {
            // When a class below fails to load, only its own entry is skipped and the rest of the
            // map is still built.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Reading the companion forces the Duration class to load here, so a missing class
            // fails inside this try.
            kotlin.time.Duration.Companion provider = kotlin.time.Duration.Companion;
            adapterMap.put(ClassRefs.getOrCreateKotlinClass(kotlin.time.Duration.class), kotlinx.serialization.internal.DurationSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            adapterMap.put(ClassRefs.getOrCreateKotlinClass(LongArrayValue.class), LongArrayCodec.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            adapterMap.put(ClassRefs.getOrCreateKotlinClass(UIntArrayCollection.class), IntArrayCodec.instance);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            adapterMap.put(ClassRefs.getOrCreateKotlinClass(ShortArrayHolder.class), ShortArrayAdapter.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            adapterMap.put(ClassRefs.getOrCreateKotlinClass(PlaceholderBytes.class), ByteArrayCodec.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            adapterMap.put(ClassRefs.getOrCreateKotlinClass(Uuid.class), UuidSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Reading TimePoint.MIN likewise loads the class inside the try.
            TimePoint min = TimePoint.MIN;
            adapterMap.put(ClassRefs.getOrCreateKotlinClass(TimePoint.class), TimePointSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        AdapterMap built = adapterMap.build();
        // Assigned only after every entry is in, so readers never see a partly filled map.
        adapters = built;
    }

    /**
     * Declared after the static block but with no initializer of its own, so the value assigned in
     * the block is kept.
     */
    public static final AdapterMap adapters;
}
