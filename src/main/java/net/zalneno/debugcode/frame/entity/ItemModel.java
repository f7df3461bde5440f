/*
 * Empty common base for list items; it only makes subclasses LitePal-persistable and Serializable.
 */
package net.zalneno.debugcode.frame.entity;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public abstract class ItemModel extends DataSupport implements Serializable {}
