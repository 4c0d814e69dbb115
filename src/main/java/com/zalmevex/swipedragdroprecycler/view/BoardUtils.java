/*
 * Final class with no members, holding neither state nor behaviour.
 */
package com.zalmevex.swipedragdroprecycler.view;

public final class BoardUtils {}
