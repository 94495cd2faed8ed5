package example;

import com.github.alexthe666.iceandfire.entity.EntityHippocampus;
import com.jalrelia.JalreLia;

import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * Plays the host's part for the mod: starts it as Forge does, builds a small world, adds a
 * hippocampus to a server level and one to a client level, ticks them and prints what they do.
 */
public class HippocampusExample {

    public static void main(String[] args) {
        new JalreLia();
        EntityHippocampus server = spawn(world(false), -23.5, 61.5, 0.5);
        EntityHippocampus client = spawn(world(true), -23.5, 61.5, 0.5);
        for (EntityHippocampus hippo : new EntityHippocampus[] {server, client}) {
            // Short of air when it spawns, to show the air supply topped up in water
            hippo.m_20301_(100);
            System.out.println(side(hippo) + ": move control " + hippo.getMoveControl().getClass().getSimpleName()
                    + ", goals " + hippo.f_21345_.getGoals().stream()
                    .map(entry -> entry.priority + " " + entry.goal.getClass().getSimpleName()).toList());
        }
        for (int tick = 0; tick <= 3000; tick++) {
            if (tick % 150 == 0) {
                trace(tick, server);
                trace(tick, client);
            }
            server.tick();
            client.tick();
        }
    }

    /**
     * Water over a stone floor, its top block at y 62, walled in by stone: 2 deep for x -30 to
     * -17, 11 deep for x -16 to 31, 5 deep for x 32 to 47.
     */
    public static Level world(boolean clientSide) {
        Level level = new Level(clientSide);
        level.fill(-32, 50, -24, 49, 62, 24, Blocks.STONE);
        level.fill(-30, 61, -22, -17, 62, 22, Blocks.f_49990_);
        level.fill(-16, 52, -22, 31, 62, 22, Blocks.f_49990_);
        level.fill(32, 58, -22, 47, 62, 22, Blocks.f_49990_);
        return level;
    }

    /** Adds a hippocampus with a seeded random at the position. */
    public static EntityHippocampus spawn(Level level, double x, double y, double z) {
        EntityHippocampus hippo = new EntityHippocampus(level);
        hippo.m_217043_().setSeed(7L);
        hippo.setPos(x, y, z);
        level.addFreshEntity(hippo);
        return hippo;
    }

    private static void trace(int tick, EntityHippocampus hippo) {
        String goals = hippo.f_21345_.getGoals().stream().filter(GoalSelector.Entry::isRunning)
                .map(entry -> entry.goal.getClass().getSimpleName()).collect(Collectors.joining(","));
        Vec3 nav = hippo.m_21573_().getTarget();
        System.out.printf("%5d %s pos (%.1f, %.1f, %.1f) depth %.1f goal %s nav %s air %d%n", tick, side(hippo),
                hippo.m_20185_(), hippo.m_20186_(), hippo.m_20189_(), depth(hippo), goals.isEmpty() ? "-" : goals,
                nav == null ? "-" : String.format("(%.1f, %.1f, %.1f)", nav.f_82479_, nav.f_82480_, nav.f_82481_),
                hippo.m_20146_());
    }

    private static String side(Mob mob) {
        return mob.m_9236_().m_5776_() ? "client" : "server";
    }

    /** How far under the first block above it that holds no water. */
    private static double depth(Mob mob) {
        BlockPos pos = mob.m_20183_();
        while (mob.m_9236_().m_8055_(pos).m_60713_(Blocks.f_49990_)) {
            pos = pos.m_7918_(0, 1, 0);
        }
        return pos.m_123342_() - mob.m_20186_();
    }
}
