/*
 * Registers one encoder for rollout records with an encoder configuration. RolloutEventEncoder
 * writes each record as five named fields. configure binds that single shared instance to both
 * RolloutRecord and RolloutRecordImpl, so a value of either class finds it.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.IOException;

public final class EncoderConfigurator implements Configurator {
    public static final Configurator CONFIGURATOR = new EncoderConfigurator();

    /**
     * A stateless encoder used through INSTANCE. Its field descriptors are created once in the
     * static block, and their names are the keys in the encoded output.
     */
    public static final class RolloutEventEncoder implements ObjectEncoder {
        public static final RolloutEventEncoder INSTANCE;
        public static final FieldDescriptor PARAMETER_KEY;
        public static final FieldDescriptor PARAMETER_VALUE;
        public static final FieldDescriptor ROLLOUT_ID;
        public static final FieldDescriptor TEMPLATE_VERSION;
        public static final FieldDescriptor VARIANT_ID;

        static {
            RolloutEventEncoder rolloutEventEncoder = new RolloutEventEncoder();
            INSTANCE = rolloutEventEncoder;
            ROLLOUT_ID = FieldDescriptor.of("rolloutId");
            PARAMETER_KEY = FieldDescriptor.of("parameterKey");
            PARAMETER_VALUE = FieldDescriptor.of("parameterValue");
            VARIANT_ID = FieldDescriptor.of("variantId");
            TEMPLATE_VERSION = FieldDescriptor.of("templateVersion");
        }

        /**
         * Writes the five fields in a fixed order, taking each one directly from the record's
         * getters.
         */
        public void encodeRollout(RolloutRecord rollout, ObjectEncoderContext objectEncoderContext) throws IOException {
            objectEncoderContext.add(ROLLOUT_ID, rollout.getRolloutId());
            objectEncoderContext.add(PARAMETER_KEY, rollout.getParameterKey());
            objectEncoderContext.add(PARAMETER_VALUE, rollout.getParameterValue());
            objectEncoderContext.add(VARIANT_ID, rollout.getVariantId());
            objectEncoderContext.add(TEMPLATE_VERSION, rollout.getTemplateVersion());
        }

        @Override
        public void encode(Object value, Object context) throws IOException {
            // This is the entry point from the encoder framework. A value that is not a
            // RolloutRecord, or a context that is not an ObjectEncoderContext, fails with
            // ClassCastException.
            encodeRollout((RolloutRecord) value, (ObjectEncoderContext) context);
        }
    }

    @Override
    public void configure(EncoderConfig encoderConfig) {
        RolloutEventEncoder rolloutEventEncoder = RolloutEventEncoder.INSTANCE;
        encoderConfig.registerEncoder(RolloutRecord.class, rolloutEventEncoder);
        encoderConfig.registerEncoder(RolloutRecordImpl.class, rolloutEventEncoder);
    }
}
