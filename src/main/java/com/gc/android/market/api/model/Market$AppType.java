package com.gc.android.market.api.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * Enum AppType. NONE is the value that an unset appType field reports.
 */
public enum Market$AppType implements ProtocolMessageEnum
{
    NONE(0, 0);

    private static final Market$AppType[] VALUES = { NONE };
    private final int index;
    private final int value;

    private Market$AppType(int index, int value)
    {
        this.index = index;
        this.value = value;
    }

    public final int getNumber()
    {
        return value;
    }

    /**
     * Null for a number this enum does not hold; the parse code keeps such a value as an unknown
     * field.
     */
    public static Market$AppType valueOf(int value)
    {
        switch (value)
        {
            case 0:
                return NONE;
            default:
                return null;
        }
    }

    public final Descriptors.EnumValueDescriptor getValueDescriptor()
    {
        return getDescriptor().getValues().get(index);
    }

    public final Descriptors.EnumDescriptor getDescriptorForType()
    {
        return getDescriptor();
    }

    public static final Descriptors.EnumDescriptor getDescriptor()
    {
        return Market.getDescriptor().getEnumTypes().get(0);
    }

    public static Market$AppType valueOf(Descriptors.EnumValueDescriptor desc)
    {
        if (desc.getType() != getDescriptor())
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        return VALUES[desc.getIndex()];
    }

    static
    {
        Market.getDescriptor();
        Market.internalForceInit();
    }
}
