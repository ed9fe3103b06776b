package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

/**
 * The streaming JSON encoder (kotlinx serialization's StreamingJsonEncoder): writes straight into
 * the output printer (a TaggedTask, or an IndentPrinter when pretty printing) in the given write
 * mode. On the printer, enabled means "writing the first item", enable/onPause indent and
 * unindent, disable starts the next item, suspend starts it only when not first, onResume writes
 * a space.
 */
public final class WriteStreamImpl extends StreamEncoder {
    public final TaggedTask output;
    public final StringFormat json;
    public final JsonWriteMode mode;
    /** One encoder per write mode, shared by the nested structures of one encoding. */
    public final WriteStreamImpl[] streams;
    /** Set while a map key or a polymorphic type name is written: primitives are then quoted. */
    public boolean forceQuoting;
    /** Set on the encoder of an unsigned value class: whole numbers are printed unsigned. */
    public final boolean unsignedNumbers;

    public WriteStreamImpl(TaggedTask output, StringFormat json, JsonWriteMode mode, WriteStreamImpl[] streams) {
        this(output, json, mode, streams, false);
    }

    private WriteStreamImpl(TaggedTask output, StringFormat json, JsonWriteMode mode, WriteStreamImpl[] streams, boolean unsignedNumbers) {
        this.unsignedNumbers = unsignedNumbers;
        this.output = output;
        this.json = json;
        this.mode = mode;
        this.streams = streams;
        // The newest encoder of each mode is the one nested structures of that mode reuse.
        if (streams != null) {
            streams[mode.ordinal()] = this;
        }
    }

    /** Writes value with serializer as the whole output of this encoding. */
    public final void encode(ElementSerializer serializer, Object value) {
        serializer.serialize(this, value);
    }

    public final SerializersModule getLogger() {
        return getSerializersModule();
    }

    /** The tree's formats carry no kotlinx module of their own, so contextual lookups find none. */
    @Override
    public final SerializersModule getSerializersModule() {
        return SerializersModuleKt.getEmptySerializersModule();
    }

    @Override
    public final ProfileInstallerCallback getDescriptor() {
        // The JSON encoder holds no such callback.
        return null;
    }

    // --- elements ---------------------------------------------------------------------------

    /** Writes the separators (and for an object the key) that come before element index. */
    private boolean startElement(String elementName, int index) {
        switch (this.mode) {
            case LIST:
                if (!this.output.enabled) {
                    this.output.writeChar(',');
                }
                this.output.disable();
                break;
            case MAP:
                if (index % 2 == 0) {
                    if (!this.output.enabled) {
                        this.output.writeChar(',');
                    }
                    this.output.disable();
                    this.forceQuoting = true;
                } else {
                    this.output.writeChar(':');
                    this.output.onResume();
                    this.forceQuoting = false;
                }
                break;
            case POLY_OBJ:
                if (index == 0) {
                    this.forceQuoting = true;
                }
                if (index == 1) {
                    this.output.writeChar(',');
                    this.output.onResume();
                    this.forceQuoting = false;
                }
                break;
            default:
                if (!this.output.enabled) {
                    this.output.writeChar(',');
                }
                this.output.disable();
                this.output.writeJsonString(elementName);
                this.output.writeChar(':');
                this.output.onResume();
                break;
        }
        return true;
    }

    @Override
    public final boolean beginElement(TypeDescriptor descriptor, int index) {
        return startElement(descriptor.getElementName(index), index);
    }

    @Override
    public final boolean beginElement(SerialDescriptor descriptor, int index) {
        return startElement(descriptor.getElementName(index), index);
    }

    public final void markElement(TypeDescriptor descriptor, int index) {
        beginElement(descriptor, index);
    }

    public final void selectField(TypeDescriptor descriptor, int index) {
        beginElement(descriptor, index);
    }

    public final StreamEncoder elementWriter(TypeDescriptor descriptor, int index) {
        return element(descriptor, index);
    }

    public final StreamEncoder encodeInline(TypeDescriptor descriptor, int index) {
        return element(descriptor, index);
    }

    /** Writes element index of descriptor with the element's own serializer. */
    public final void encodeElement(TypeDescriptor descriptor, int index, ElementSerializer serializer, Object value) {
        if (beginElement(descriptor, index)) {
            serializer.serialize(this, value);
        }
    }

    // --- structures ---------------------------------------------------------------------------

    /** Opens a structure of descriptor: its opening character, then an encoder in its mode. */
    @Override
    public final CompositeEncoder visitAnnotation(TypeDescriptor descriptor) {
        JsonWriteMode newMode = ViewUtils2.selectWriteMode(this.json, descriptor);
        this.output.writeChar(newMode.begin);
        this.output.enable();
        if (this.mode == newMode) {
            return this;
        }
        WriteStreamImpl cached = this.streams != null ? this.streams[newMode.ordinal()] : null;
        return cached != null ? cached : new WriteStreamImpl(this.output, this.json, newMode, this.streams);
    }

    /** Closes the structure this encoder writes with its mode's closing character. */
    public final void endStructure(TypeDescriptor descriptor) {
        closeStructure();
    }

    @Override
    public final void endStructure(SerialDescriptor descriptor) {
        closeStructure();
    }

    private void closeStructure() {
        this.output.onPause();
        this.output.suspend();
        this.output.writeChar(this.mode.end);
    }

    @Override
    public final CompositeEncoder beginStructure(SerialDescriptor descriptor) {
        this.output.writeChar('{');
        this.output.enable();
        return this.mode == JsonWriteMode.OBJ ? this : new WriteStreamImpl(this.output, this.json, JsonWriteMode.OBJ, this.streams);
    }

    @Override
    public final AnnotationValueVisitor visitArray(TypeDescriptor descriptor) {
        return encodeInline(descriptor);
    }

    /**
     * The encoder of an inline value: for the unsigned value classes one that prints whole
     * numbers unsigned (keeping the quoting of a map key), else this encoder.
     */
    @Override
    public final StreamEncoder encodeInline(TypeDescriptor descriptor) {
        if (descriptor.isInline() && isUnsignedNumber(descriptor.getName())) {
            WriteStreamImpl unsigned = new WriteStreamImpl(this.output, this.json, this.mode, null, true);
            unsigned.forceQuoting = this.forceQuoting;
            return unsigned;
        }
        return this;
    }

    private static boolean isUnsignedNumber(String serialName) {
        return "kotlin.UByte".equals(serialName) || "kotlin.UShort".equals(serialName)
                || "kotlin.UInt".equals(serialName) || "kotlin.ULong".equals(serialName);
    }

    /** Writes an unsigned number's digits, quoted when a key is being written. */
    private void writeUnsigned(String digits) {
        if (this.forceQuoting) {
            visitString(digits);
        } else {
            this.output.writeString(digits);
        }
    }

    // --- values ---------------------------------------------------------------------------------

    @Override
    public final void visitBoolean(boolean value) {
        if (this.forceQuoting) {
            visitString(String.valueOf(value));
        } else {
            this.output.writeString(String.valueOf(value));
        }
    }

    @Override
    public final void visitByte(byte value) {
        if (this.unsignedNumbers) {
            writeUnsigned(Integer.toString(value & 0xFF));
        } else if (this.forceQuoting) {
            visitString(String.valueOf(value));
        } else {
            this.output.writeByte(value);
        }
    }

    @Override
    public final void visitShort(short value) {
        if (this.unsignedNumbers) {
            writeUnsigned(Integer.toString(value & 0xFFFF));
        } else if (this.forceQuoting) {
            visitString(String.valueOf(value));
        } else {
            this.output.writeShort(value);
        }
    }

    @Override
    public final void visitInt(int value) {
        if (this.unsignedNumbers) {
            writeUnsigned(Integer.toUnsignedString(value));
        } else if (this.forceQuoting) {
            visitString(String.valueOf(value));
        } else {
            this.output.writeInt(value);
        }
    }

    @Override
    public final void visitLong(long value) {
        if (this.unsignedNumbers) {
            writeUnsigned(Long.toUnsignedString(value));
        } else if (this.forceQuoting) {
            visitString(String.valueOf(value));
        } else {
            this.output.writeLong(value);
        }
    }

    @Override
    public final void visitFloat(float value) {
        if (this.forceQuoting) {
            visitString(String.valueOf(value));
        } else {
            this.output.writeString(String.valueOf(value));
        }
        if (!this.json.config.allowSpecialFloatingPointValues && (Float.isNaN(value) || Float.isInfinite(value))) {
            throw new kotlinx.serialization.json.internal.JsonEncodingException("Unexpected special floating-point value " + value
                    + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification.\n"
                    + "Use 'allowSpecialFloatingPointValues = true' in 'Json {}' builder to serialize special values.");
        }
    }

    @Override
    public final void visitDouble(double value) {
        if (this.forceQuoting) {
            visitString(String.valueOf(value));
        } else {
            this.output.writeString(String.valueOf(value));
        }
        if (!this.json.config.allowSpecialFloatingPointValues && (Double.isNaN(value) || Double.isInfinite(value))) {
            throw new kotlinx.serialization.json.internal.JsonEncodingException("Unexpected special floating-point value " + value
                    + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification.\n"
                    + "Use 'allowSpecialFloatingPointValues = true' in 'Json {}' builder to serialize special values.");
        }
    }

    @Override
    public final void visitChar(char value) {
        visitString(String.valueOf(value));
    }

    @Override
    public final void visitString(String value) {
        this.output.writeJsonString(value);
    }

    /** Writes JSON null. */
    @Override
    public final void visitEnd() {
        this.output.writeString("null");
    }

    /** Writes value with the given serializer. */
    @Override
    public final void visitEnum(ElementSerializer serializer, Object value) {
        serializer.serialize(this, value);
    }

    /** Writes an enum constant as its name. */
    @Override
    public final void visitIntElement(TypeDescriptor enumDescriptor, int index) {
        visitString(enumDescriptor.getElementName(index));
    }
}
