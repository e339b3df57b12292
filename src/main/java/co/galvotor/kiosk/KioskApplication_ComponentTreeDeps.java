/*
 * Holds no members; its whole content is the annotation below. That annotation ties a single root
 * class, named in rootDeps, to two groups of class references. One group is the component
 * definitions and their builders. The other is a list of aggregated dependency classes.
 */
package co.galvotor.kiosk;

import androidx.core.math.MathUtils;

import coil.size.Dimension;
import coil.util.DrawableUtils;
import coil.util._Bitmaps;
import coil.util._FileSystems;

import com.d.c.CoordinateEncoder;
import com.evnera.MDMService$Log;
import com.fenvevo.android.logging.Log;

import dagger.hilt.internal.aggregatedroot.codegen._co_galvotor_kiosk_KioskApplication;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;

import io.ktor.util.reflect.TypeInfoJvmKt;
import io.ktor.utils.io.bits.MemoryJvmKt;
import io.ktor.utils.io.core.BufferKt;

import net.openid.appauth.Preconditions;
import net.openid.appauth.Utils;

import org.kamranzafar.jtar.Octal;
import org.koin.core.module.ModuleKt;
import org.koin.core.module.dsl.OptionDSLKt;
import org.koin.dsl.ModuleDSLKt;
import org.slf4j.helpers.Util;

/**
 * defineComponentDeps lists eight components, Singleton, ActivityRetained, ViewModel, Activity,
 * Fragment, View, ViewWithFragment and Service, plus a builder for each of the seven that are not
 * Singleton. Each entry is a class literal checked at compile time, so every name must match an
 * import above or the class will not compile. aggregatedDeps holds the same groups of classes
 * several times in a row. Java keeps annotation arrays in the order written, repeats included.
 */
@ComponentTreeDeps(
    aggregatedDeps = {
        Log.class,
        Dimension.class,
        _Bitmaps.class,
        CoordinateEncoder.class,
        _FileSystems.class,
        DrawableUtils.class,
        MDMService$Log.class,
        MathUtils.class,
        Util.class,
        Log.class,
        Dimension.class,
        _Bitmaps.class,
        CoordinateEncoder.class,
        _FileSystems.class,
        DrawableUtils.class,
        MDMService$Log.class,
        MathUtils.class,
        Util.class,
        Log.class,
        Dimension.class,
        _Bitmaps.class,
        CoordinateEncoder.class,
        _FileSystems.class,
        DrawableUtils.class,
        MDMService$Log.class,
        MathUtils.class,
        Util.class,
        Log.class,
        Dimension.class,
        _Bitmaps.class,
        CoordinateEncoder.class,
        _FileSystems.class,
        DrawableUtils.class,
        MDMService$Log.class,
        MathUtils.class,
        Util.class,
        Log.class,
        Dimension.class,
        _Bitmaps.class,
        CoordinateEncoder.class,
        _FileSystems.class,
        DrawableUtils.class,
        MDMService$Log.class,
        MathUtils.class,
        Util.class,
        Log.class,
        Dimension.class,
        _Bitmaps.class,
        CoordinateEncoder.class,
        _FileSystems.class,
        DrawableUtils.class,
        MDMService$Log.class,
        MathUtils.class,
        Util.class,
        Log.class,
        Dimension.class,
        _Bitmaps.class,
        CoordinateEncoder.class,
        _FileSystems.class,
        DrawableUtils.class,
        MDMService$Log.class,
        MathUtils.class,
        Util.class,
        Log.class,
        Dimension.class,
        _Bitmaps.class,
        CoordinateEncoder.class,
        _FileSystems.class,
        DrawableUtils.class,
        MDMService$Log.class,
        MathUtils.class,
        Util.class,
        Log.class,
        Dimension.class,
        _Bitmaps.class,
        CoordinateEncoder.class,
        _FileSystems.class,
        DrawableUtils.class,
        MDMService$Log.class,
        MathUtils.class,
        Util.class,
        Log.class,
        Dimension.class,
        _Bitmaps.class,
        CoordinateEncoder.class,
        _FileSystems.class,
        DrawableUtils.class,
        MDMService$Log.class,
        MathUtils.class,
        Util.class,
        Log.class,
        Dimension.class,
        _Bitmaps.class,
        CoordinateEncoder.class,
        _FileSystems.class,
        DrawableUtils.class,
        MDMService$Log.class,
        MathUtils.class,
        Util.class,
        Octal.class,
        BufferKt.class,
        ModuleKt.class,
        OptionDSLKt.class,
        ModuleDSLKt.class,
        Preconditions.class,
        Utils.class,
        TypeInfoJvmKt.class,
        MemoryJvmKt.class,
        Octal.class,
        BufferKt.class,
        ModuleKt.class,
        OptionDSLKt.class,
        ModuleDSLKt.class,
        Preconditions.class,
        Utils.class,
        TypeInfoJvmKt.class,
        MemoryJvmKt.class,
        Octal.class,
        BufferKt.class,
        ModuleKt.class,
        OptionDSLKt.class,
        ModuleDSLKt.class
    },
    defineComponentDeps = {
        _dagger_hilt_android_components_ActivityComponent.class,
         _dagger_hilt_android_components_ActivityRetainedComponent.class,
         _dagger_hilt_android_components_FragmentComponent.class,
         _dagger_hilt_android_components_ServiceComponent.class,
         _dagger_hilt_android_components_ViewComponent.class,
         _dagger_hilt_android_components_ViewModelComponent.class,
         _dagger_hilt_android_components_ViewWithFragmentComponent.class,
         _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
         _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
         _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
         _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
         _dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
         _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
         _dagger_hilt_components_SingletonComponent.class
    },
    rootDeps = _co_galvotor_kiosk_KioskApplication.class)
public final class KioskApplication_ComponentTreeDeps {
}
