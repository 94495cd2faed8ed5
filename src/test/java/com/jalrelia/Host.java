package com.jalrelia;

import static org.junit.jupiter.api.Assertions.fail;

import com.github.alexthe666.iceandfire.entity.EntityHippocampus;
import example.HippocampusExample;

import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/**
 * The host's side of the tests: the mod is started once, as Forge starts it, and hippocampi are
 * added to the example's world, whose water tops out at y 62 under air at 63.
 */
final class Host {
    static {
        new JalreLia();
    }

    static EntityHippocampus spawn(boolean clientSide, double x, double y, double z) {
        return HippocampusExample.spawn(HippocampusExample.world(clientSide), x, y, z);
    }

    static boolean running(Mob mob, Class<?> goal) {
        return mob.f_21345_.getGoals().stream().anyMatch(entry -> entry.isRunning() && goal.isInstance(entry.goal));
    }

    /** Ticks until the condition holds, and returns how many ticks that took. */
    static int tickUntil(Mob mob, int most, BooleanSupplier condition) {
        for (int tick = 1; tick <= most; tick++) {
            mob.tick();
            if (condition.getAsBoolean()) {
                return tick;
            }
        }
        return fail("not within " + most + " ticks");
    }

    static long waterBlocks(Level level, double x, double z) {
        return IntStream.range(level.m_141937_(), level.m_151558_())
                .filter(y -> level.m_8055_(new BlockPos((int) Math.floor(x), y, (int) Math.floor(z))).m_60713_(Blocks.f_49990_))
                .count();
    }
}
