package com.lanbevan.bj.data.user;

/**
 * The user's LLLM quota: available, frozen and the remainder still to be released.
 */
public class LllmData {
    private String availableLllm;
    private String frozenLllm;
    private String remainderLllm;

    public String getAvailableLllm() {
        return availableLllm;
    }

    public String getFrozenLllm() {
        return frozenLllm;
    }

    public String getRemainderLllm() {
        return remainderLllm;
    }
}
