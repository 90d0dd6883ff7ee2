/*
 * Carries a single type string, fixed in the constructor.
 */
package com.ixnevia.event;

/**
 * 首页事件，type区分动作
 */
public class HomeEvent {
    private String type;

    public HomeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
