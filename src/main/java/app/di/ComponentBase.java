package app.di;

import entrypoints.AnimationEndListener;
import entrypoints.BuilderEntryPoint;
import generated.ComponentMarker;
import retained.RetainedComponent;

public abstract class ComponentBase implements RetainedComponent, BuilderEntryPoint, AnimationEndListener, ComponentMarker {
}
