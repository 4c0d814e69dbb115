package app.di;

import components.SingletonEntryPoint;
import generated.ComponentMarker;

public abstract class SingletonBase implements SingletonEntryPoint, ComponentMarker {
}
