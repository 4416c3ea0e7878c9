/*
 * Declares an empty class with no fields, methods or stored state.
 */
package com.zallerio.superschool.entity;

public class DiscardListtEntity {
}
