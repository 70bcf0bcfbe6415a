/*
 * Lets model types expose a nullable Long id through one getter and setter.
 */
package com.zenvetor.models;

public interface Model {

    public Long getId();
    public void setId(Long id);
}
