/*
 * Maps each GeneratedMessageLite.MethodToInvoke ordinal to a fixed case number from 1 to 7, filled
 * once in the static initializer. Switches can then rely on stable numbers whatever ordinals the
 * loaded protobuf runtime assigns.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public abstract class MessageLiteMethodSwitchMap {
    // Case index for each GeneratedMessageLite.g constant, used by switch statements on it.
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$g = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each constant is set in its own try. A constant absent from the runtime enum throws
        // NoSuchFieldError, which is caught, leaving that slot 0 while the rest are still filled.
        // Slots for any constants not listed here also stay 0.
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$g[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$g[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$g[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$g[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$g[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$g[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$g[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
