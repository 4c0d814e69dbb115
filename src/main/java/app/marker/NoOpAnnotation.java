package app.marker;

/** Marker annotation without members. */
public @interface NoOpAnnotation {}
