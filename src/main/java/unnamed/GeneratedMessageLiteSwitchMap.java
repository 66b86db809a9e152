/*
 * Builds a lookup table from each GeneratedMessageLite.MethodToInvoke ordinal to a fixed case
 * number from 1 to 7, so a switch can dispatch on those numbers instead of on the enum itself. The
 * table is filled once, when the class initialises, and is read-only after that by convention.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public abstract class GeneratedMessageLiteSwitchMap
{
	
	// -------------------------------- MEMBER CONSTANTS ------------------------
	
	public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke;
	
	static
	{
		// Sized from the enum at runtime, so every ordinal has a slot; slots whose constant is not
		// listed below stay 0, which matches no case.
		$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];
		
		// Each entry is set in its own try so that a constant absent from the runtime enum raises
		// NoSuchFieldError only for that entry, leaving its slot 0 while the rest are still
		// filled.
		try
		{
			$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
		} catch (NoSuchFieldError localNoSuchFieldError1)
		{
		}
		try
		{
			// For example, NEW_BUILDER's ordinal slot holds 2, so a switch on that table value
			// takes its second case.
			$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
		} catch (NoSuchFieldError localNoSuchFieldError2)
		{
		}
		try
		{
			$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
		} catch (NoSuchFieldError localNoSuchFieldError3)
		{
		}
		try
		{
			$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
		} catch (NoSuchFieldError localNoSuchFieldError4)
		{
		}
		try
		{
			$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
		} catch (NoSuchFieldError localNoSuchFieldError5)
		{
		}
		try
		{
			$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
		} catch (NoSuchFieldError localNoSuchFieldError6)
		{
		}
		try
		{
			$SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
		} catch (NoSuchFieldError localNoSuchFieldError7)
		{
		}
	}
}
