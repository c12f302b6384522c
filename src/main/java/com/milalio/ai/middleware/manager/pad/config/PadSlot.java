/*
 * Pairs a PadConfig group with an integer level, exposed both as public fields and through
 * unchecked accessors.
 */
package com.milalio.ai.middleware.manager.pad.config;

public class PadSlot {

    public PadConfig group;
    public int level;

    public PadConfig getGroup() {
        return group;
    }

    public void setGroup(PadConfig group) {
        this.group = group;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
