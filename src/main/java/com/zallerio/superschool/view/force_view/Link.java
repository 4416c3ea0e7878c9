/*
 * One edge between two Nodes; Simulation pulls its ends together, and ForceView prints the text at
 * the midpoint through String.valueOf.
 */
package com.zallerio.superschool.view.force_view;

/**
 * 关系图中两结点间的一条连线，text为连线上显示的关系类型
 */
public class Link {
    final Node source;
    final Node target;
    final Object text;

    public Link(Node source, Node target, Object text) {
        this.source = source;
        this.target = target;
        this.text = text;
    }
}
