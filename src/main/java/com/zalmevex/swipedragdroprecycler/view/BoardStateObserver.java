/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.zalmevex.swipedragdroprecycler.view;

public interface BoardStateObserver {}
