// Stand-in for Minecraft: the attributes the mod reads.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22279_ = new Attribute(0.3D);
}
