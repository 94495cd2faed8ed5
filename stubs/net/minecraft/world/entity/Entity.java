// Stand-in for Minecraft: an entity, a point with motion, facing and air in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final RandomSource random = new RandomSource();
    private double x;
    private double y;
    private double z;
    private Vec3 motion = Vec3.f_82478_;
    private float yaw;
    private int air = 300;
    private boolean onGround;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return blockAt(x, y, z);
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20256_(Vec3 motion) {
        this.motion = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public double m_20238_(Vec3 pos) {
        return m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public float m_146908_() {
        return yaw;
    }

    public void m_146922_(float yaw) {
        this.yaw = yaw;
    }

    /**
     * Only the water block at the feet counts here; Minecraft tests the fluid across the entity's
     * bounding box.
     */
    public boolean m_20069_() {
        return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_);
    }

    public boolean m_20096_() {
        return onGround;
    }

    public int m_20146_() {
        return air;
    }

    public void m_20301_(int air) {
        this.air = air;
    }

    public int m_6062_() {
        return 300;
    }

    /**
     * Moves by the motion plus the facing times the speed, axis by axis, into no solid block; then
     * damps the motion in water, or adds gravity out of it.
     */
    protected void move(float speed) {
        // Moves a single point here; Minecraft collides the entity's bounding box against block
        // shapes.
        double facing = Math.toRadians(yaw);
        Vec3 step = motion.m_82520_(-Math.sin(facing) * speed, 0.0D, Math.cos(facing) * speed);
        boolean freeX = isFree(x + step.f_82479_, y, z);
        x += freeX ? step.f_82479_ : 0.0D;
        boolean freeY = isFree(x, y + step.f_82480_, z);
        y += freeY ? step.f_82480_ : 0.0D;
        onGround = !freeY && step.f_82480_ < 0.0D;
        boolean freeZ = isFree(x, y, z + step.f_82481_);
        z += freeZ ? step.f_82481_ : 0.0D;
        motion = new Vec3(freeX ? motion.f_82479_ : 0.0D, freeY ? motion.f_82480_ : 0.0D, freeZ ? motion.f_82481_ : 0.0D);
        motion = m_20069_() ? motion.m_82490_(0.8D) : motion.m_82520_(0.0D, -0.08D, 0.0D).m_82490_(0.98D);
    }

    private boolean isFree(double x, double y, double z) {
        BlockState state = level.m_8055_(blockAt(x, y, z));
        // Any block holding a fluid is passable and every other non-air block solid; Minecraft
        // uses each block's collision shape.
        return state.m_60795_() || !state.m_60819_().m_76178_();
    }

    private static BlockPos blockAt(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
