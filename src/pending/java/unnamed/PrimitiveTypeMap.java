package unnamed;

/**
 * A built-in table mapping primitive, unsigned, array and other types to their serializers,
 * created once when the class loads.
 */
public abstract class PrimitiveTypeMap {

    static {

        AdapterMap adapterMap = new AdapterMap();

        adapterMap.put(ClassRefs.classRef(String.class), StringSerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(Character.TYPE), CharSerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(char[].class), CharArrayCoder.INSTANCE);
        adapterMap.put(ClassRefs.classRef(Double.TYPE), DoubleSerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(double[].class), DoubleArraySerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(Float.TYPE), FloatSerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(float[].class), FloatArraySerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(Long.TYPE), LongSerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(long[].class), LongArrayAdapter.INSTANCE);
        adapterMap.put(ClassRefs.classRef(UnsignedLong.class), ULongSerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(Integer.TYPE), IntSerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(int[].class), IntArrayAdapter.INSTANCE);
        adapterMap.put(ClassRefs.classRef(UnsignedInt.class), UIntSerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(Short.TYPE), ShortSerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(short[].class), ShortArraySerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(UnsignedShort.class), UShortSerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(Byte.TYPE), ByteSerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(byte[].class), ByteArrayCodec.INSTANCE);
        adapterMap.put(ClassRefs.classRef(UnsignedByte.class), UByteSerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(Boolean.TYPE), BooleanSerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(boolean[].class), BooleanArrayCodec.INSTANCE);
        adapterMap.put(ClassRefs.classRef(UnitValue.class), UnitSerializer.INSTANCE);
        adapterMap.put(ClassRefs.classRef(Void.class), NothingSerializer.INSTANCE);

        // The classes below may be missing at runtime; the guard lets the catch name ClassNotFoundException.
        try {
            // The dead throw only makes the checked ClassNotFoundException legal in the catch; the
            // real failure is NoClassDefFoundError.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Reading the field forces class loading here, so a missing class fails inside the
            // try.
            Providers provider = ExtraTypes.provider;
            adapterMap.put(ClassRefs.classRef(ExtraTypes.class), ExtraTypeSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            adapterMap.put(ClassRefs.classRef(UnsignedLongArray.class), LongArrayCodec.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            adapterMap.put(ClassRefs.classRef(UIntArrayCollection.class), IntArrayCodec.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            adapterMap.put(ClassRefs.classRef(UnsignedShortArray.class), ShortArrayAdapter.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            adapterMap.put(ClassRefs.classRef(UnsignedByteArray.class), UByteArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            adapterMap.put(ClassRefs.classRef(Uuid.class), UuidSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Touching MIN loads TimePoint inside the guard.
            TimePoint min = TimePoint.MIN;
            adapterMap.put(ClassRefs.classRef(TimePoint.class), TimePointSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }

        // adapters is assigned only after every entry has been added.
        AdapterMap built = adapterMap.build();
        adapters = built;
    }

    public static final AdapterMap adapters;
}
