package com.fenvevo.loyalty.model;

/**
 * Represents the configured promotion
 */
public abstract class Promotion {
}
