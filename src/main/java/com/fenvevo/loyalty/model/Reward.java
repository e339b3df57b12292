package com.fenvevo.loyalty.model;

/**
 * Represents the configured reward
 */
public abstract class Reward {
}
