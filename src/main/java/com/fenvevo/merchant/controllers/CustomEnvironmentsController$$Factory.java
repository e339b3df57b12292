/*
 * Toothpick factory that creates CustomEnvironmentsController through its no-arg constructor with
 * no member injection. It declares neither a scope nor a singleton annotation, so the given scope
 * is used unchanged as the target scope.
 */
package com.fenvevo.merchant.controllers;

import p.a;

import toothpick.Scope;

public final class CustomEnvironmentsController$$Factory implements a<CustomEnvironmentsController> {

    @Override
    public CustomEnvironmentsController createInstance(Scope scope) {
        CustomEnvironmentsController customEnvironmentsController =
                new CustomEnvironmentsController();
        return customEnvironmentsController;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }


}
