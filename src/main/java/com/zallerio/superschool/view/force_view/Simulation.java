/*
 * Positions nodes for ForceView by running a fixed number of steps at construction. Nodes start
 * evenly spaced on a unit circle. Every step pushes each pair apart, then pulls the ends of each
 * link toward length 1. Level 0 nodes are placed at the origin and never moved, though they still
 * push the others.
 */
package com.zallerio.superschool.view.force_view;

import java.util.ArrayList;
import java.util.List;

/**
 * 力导向布局：连线像弹簧把结点拉到固定长度，结点之间相互排斥，中心结点(层级0)固定在原点
 */
public class Simulation {
    private static final float LINK_LENGTH = 1f;
    final List<Node> nodes;
    final List<Link> links;

    private Simulation(List<Node> nodes, List<Link> links) {
        this.nodes = nodes;
        this.links = links;
        for (int i = 0; i < nodes.size(); i++) {
            // With 4 nodes, node 1 starts at angle pi/2, which is (0, 1).
            double angle = 2 * Math.PI * i / nodes.size();
            Node n = nodes.get(i);
            n.x = n.level == 0 ? 0 : (float) Math.cos(angle);
            n.y = n.level == 0 ? 0 : (float) Math.sin(angle);
        }
        // build therefore returns an already settled layout, with the Node positions changed in
        // place.
        for (int i = 0; i < 100; i++) tick();
    }

    /** One step: repulsion between every two nodes, then each link pulls its ends toward LINK_LENGTH. */
    void tick() {
        for (Node a : nodes)
            for (Node b : nodes) {
                // Only a moves in each pair; b gets its own push when the loops reach it as a.
                if (a == b || a.level == 0) continue;
                float dx = a.x - b.x, dy = a.y - b.y;
                float d2 = Math.max(dx * dx + dy * dy, 0.01f);
                // The push shrinks with distance: at distance 1 along x it is 0.02, and the 0.01
                // floor caps it for nodes that nearly coincide.
                a.x += 0.02f * dx / d2;
                a.y += 0.02f * dy / d2;
            }
        for (Link l : links) {
            float dx = l.target.x - l.source.x, dy = l.target.y - l.source.y;
            float d = Math.max((float) Math.sqrt(dx * dx + dy * dy), 0.01f);
            // At length 2, f is 0.05 and each free end moves 5% of the gap toward the other; a
            // length below 1 gives a negative f and pushes the ends apart.
            float f = 0.1f * (d - LINK_LENGTH) / d;
            if (l.source.level != 0) {
                l.source.x += f * dx;
                l.source.y += f * dy;
            }
            if (l.target.level != 0) {
                l.target.x -= f * dx;
                l.target.y -= f * dy;
            }
        }
    }

    public static class Builder {
        private List<Node> nodes = new ArrayList<>();
        private List<Link> links = new ArrayList<>();

        public Builder nodes(List<Node> nodes) {
            this.nodes = nodes;
            return this;
        }

        public Builder links(List<Link> links) {
            this.links = links;
            return this;
        }

        public Simulation build() {
            return new Simulation(nodes, links);
        }
    }
}
