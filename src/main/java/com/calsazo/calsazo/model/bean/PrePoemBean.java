/*
 * Read-only page holding a list of Poem objects, null when unset.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * One page of poems.
 */
public class PrePoemBean extends BaseBean {
    private List<Poem> poems;

    public List<Poem> getPoems() {
        return poems;
    }
}
