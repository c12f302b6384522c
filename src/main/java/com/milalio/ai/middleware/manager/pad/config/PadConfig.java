/*
 * Holds one named group setting: an enabled flag, a priority, a label, an order and a list of
 * key/value items. Every field is public and also reachable through a getter and setter pair, with
 * no checks on any value.
 */
package com.milalio.ai.middleware.manager.pad.config;

import java.util.List;

public class PadConfig {

    public boolean enabled;
    public String name;
    public int priority;
    public String label;
    public int order;
    public List<PadItem> items;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes to it show in this config.
     */
    public List<PadItem> getItems() {
        return items;
    }

    public void setItems(List<PadItem> items) {
        this.items = items;
    }

    /**
     * One key/value pair in a group's item list; neither field is checked, so either may be null.
     */
    public static class PadItem {

        public String key;
        public String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
