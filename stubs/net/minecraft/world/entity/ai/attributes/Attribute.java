// Stand-in for Minecraft: an attribute, with the value every entity has.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue) {
}
