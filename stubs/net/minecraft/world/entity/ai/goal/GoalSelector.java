// Stand-in for Minecraft: runs a mob's goals by priority, one goal a flag.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    public List<Entry> getGoals() {
        return goals;
    }

    /**
     * Stops the running goals that can't continue; starts the idle ones that can, best priority
     * first, unless a running goal as good or better holds one of their flags, and stops the worse
     * ones that do; then ticks the running goals.
     */
    public void tick() {
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.m_8045_()) {
                stop(entry);
            }
        }
        for (Entry entry : goals) {
            if (!entry.running
                    && goals.stream().noneMatch(other -> other.running && other.priority <= entry.priority && entry.shares(other))
                    && entry.goal.m_8036_()) {
                goals.stream().filter(other -> other.running && entry.shares(other)).forEach(this::stop);
                entry.running = true;
                entry.goal.m_8056_();
            }
        }
        for (Entry entry : goals) {
            if (entry.running) {
                entry.goal.m_8037_();
            }
        }
    }

    private void stop(Entry entry) {
        entry.running = false;
        entry.goal.m_8041_();
    }

    public static class Entry {
        public final int priority;
        public final Goal goal;
        private boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        public boolean isRunning() {
            return running;
        }

        private boolean shares(Entry other) {
            return !Collections.disjoint(goal.getFlags(), other.goal.getFlags());
        }
    }
}
