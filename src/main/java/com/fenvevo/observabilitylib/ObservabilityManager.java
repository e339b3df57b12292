/*
 * Creates event, exception, metric and trace loggers that all follow one recipe. Each create
 * method keeps only the caller's modifiers of its own kind, then the matching kind from
 * defaultModifiers. It packs the instrumentation library name, the owner and both lists into an
 * ExportContext. Event and exception loggers get every OtelLogExporter from defaultExporters,
 * metric loggers get every OtelMetricExporter, and tracers get none. All lists are copied into new
 * ArrayLists on each call.
 */
package com.fenvevo.observabilitylib;

import androidx.compose.runtime.Stack;

import com.fenvevo.observabilitylib.core.ExportContext;
import com.fenvevo.observabilitylib.core.LogOwner;
import com.fenvevo.observabilitylib.core.modifier.EventModifier;
import com.fenvevo.observabilitylib.core.modifier.ExceptionModifier;
import com.fenvevo.observabilitylib.core.modifier.MetricModifier;
import com.fenvevo.observabilitylib.core.modifier.TraceModifier;
import com.fenvevo.observabilitylib.instrumentation.log.OtelLogExporter;
import com.fenvevo.observabilitylib.instrumentation.metric.OtelMetricExporter;
import com.fenvevo.observabilitylib.tracking.event.EventLoggerImpl;
import com.fenvevo.observabilitylib.tracking.exception.ExceptionLoggerImpl;
import com.fenvevo.observabilitylib.tracking.metric.MetricLoggerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ObservabilityManager {
    public final LinkedHashMap providersCache = new LinkedHashMap<>();
    /**
     * Read at each create call, so replacing this list affects only loggers made afterwards;
     * elements of the wrong kind for a logger are skipped, not rejected.
     */
    public List defaultModifiers = CollectionsKt.emptyList();
    /**
     * Log and metric exporters may share this list; each create method picks out, by instanceof,
     * the exporter type its logger uses.
     */
    public List defaultExporters = CollectionsKt.emptyList();

    public ObservabilityManager() {
    }

    /**
     * Example: modifiers [EventModifier e1, MetricModifier m1, EventModifier e2] give schema
     * modifiers [e1, e2], in input order; a null list throws NullPointerException in the first
     * loop.
     */
    public final EventLoggerImpl createEventLogger_SbWdxAg(String instrumentationLib, LogOwner owner, List modifiers) {
        Iterable source;
        Iterable schemaModifiers = (Iterable) modifiers;
        Collection filteredSchemaModifiers = new ArrayList();
        for (Object element : schemaModifiers) {
            if (element instanceof EventModifier) {
                filteredSchemaModifiers.add(element);
            }
        }
        List schemaModifierList = (List) filteredSchemaModifiers;
        // The defaults are filtered by the same kind, so a MetricModifier in defaultModifiers
        // never reaches an event logger.
        source = this.defaultModifiers;
        Collection defaultModifierList = new ArrayList();
        for (Object element : source) {
            if (element instanceof EventModifier) {
                defaultModifierList.add(element);
            }
        }
        // The caller's schema modifiers come before the defaults in the constructor and are kept
        // as two separate lists rather than merged.
        ExportContext exportContext = new ExportContext(instrumentationLib, owner, schemaModifierList, (List) defaultModifierList);
        source = this.defaultExporters;
        Collection exporters = new ArrayList();
        for (Object element : source) {
            // Event loggers share the log exporter type with exception loggers, so one
            // OtelLogExporter in the defaults feeds both.
            if (element instanceof OtelLogExporter) {
                exporters.add(element);
            }
        }
        return new EventLoggerImpl(exportContext, (List) exporters);
    }

    /**
     * Uses the same filtering as the event factory, with ExceptionModifier as the kind; an object
     * that implements several modifier interfaces is kept by each matching factory.
     */
    public final ExceptionLoggerImpl createExceptionLogger_SbWdxAg(String instrumentationLib, LogOwner owner, List modifiers) {
        Iterable source;
        Iterable schemaModifiers = (Iterable) modifiers;
        Collection filteredSchemaModifiers = new ArrayList();
        for (Object element : schemaModifiers) {
            if (element instanceof ExceptionModifier) {
                filteredSchemaModifiers.add(element);
            }
        }
        List schemaModifierList = (List) filteredSchemaModifiers;
        source = this.defaultModifiers;
        Collection defaultModifierList = new ArrayList();
        for (Object element : source) {
            if (element instanceof ExceptionModifier) {
                defaultModifierList.add(element);
            }
        }
        ExportContext exportContext = new ExportContext(instrumentationLib, owner, schemaModifierList, (List) defaultModifierList);
        source = this.defaultExporters;
        Collection exporters = new ArrayList();
        for (Object element : source) {
            if (element instanceof OtelLogExporter) {
                exporters.add(element);
            }
        }
        return new ExceptionLoggerImpl(exportContext, (List) exporters);
    }

    /**
     * Differs from the event and exception factories only in keeping MetricModifier elements and
     * OtelMetricExporter exporters.
     */
    public final MetricLoggerImpl createMetricLogger_SbWdxAg(String instrumentationLib, LogOwner owner, List modifiers) {
        Iterable source;
        Iterable schemaModifiers = (Iterable) modifiers;
        Collection filteredSchemaModifiers = new ArrayList();
        for (Object element : schemaModifiers) {
            if (element instanceof MetricModifier) {
                filteredSchemaModifiers.add(element);
            }
        }
        List schemaModifierList = (List) filteredSchemaModifiers;
        source = this.defaultModifiers;
        Collection defaultModifierList = new ArrayList();
        for (Object element : source) {
            if (element instanceof MetricModifier) {
                defaultModifierList.add(element);
            }
        }
        ExportContext exportContext = new ExportContext(instrumentationLib, owner, schemaModifierList, (List) defaultModifierList);
        source = this.defaultExporters;
        Collection exporters = new ArrayList();
        for (Object element : source) {
            if (element instanceof OtelMetricExporter) {
                exporters.add(element);
            }
        }
        return new MetricLoggerImpl(exportContext, (List) exporters);
    }

    /**
     * Builds the ExportContext from TraceModifier elements like the other factories, then passes
     * it to a Stack along with the exporter list.
     */
    public final Stack createTracer_SbWdxAg(String instrumentationLib, LogOwner owner, List modifiers) {
        Iterable source;
        Iterable schemaModifiers = (Iterable) modifiers;
        Collection filteredSchemaModifiers = new ArrayList();
        for (Object element : schemaModifiers) {
            if (element instanceof TraceModifier) {
                filteredSchemaModifiers.add(element);
            }
        }
        List schemaModifierList = (List) filteredSchemaModifiers;
        source = this.defaultModifiers;
        Collection defaultModifierList = new ArrayList();
        for (Object element : source) {
            if (element instanceof TraceModifier) {
                defaultModifierList.add(element);
            }
        }
        ExportContext exportContext = new ExportContext(instrumentationLib, owner, schemaModifierList, (List) defaultModifierList);
        source = this.defaultExporters;
        Collection exporters = new ArrayList();
        // No default exporter is passed on to tracers; the list stays empty.
        for (Object element : source) {
        }
        return new Stack(exportContext, (List) exporters);
    }
}
