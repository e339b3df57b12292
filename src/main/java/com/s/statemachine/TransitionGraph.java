/*
 * Directed graph stored as adjacency lists from each source identifier to its targets.
 * BasicStateMachine uses it for allowed state transitions and ProcessSession for allowed message
 * routes. Lookups depend on Identifier's equals and hashCode.
 */
package com.s.statemachine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TransitionGraph { 
  
  private com.s.ho.Token lock = com.s.registry.Registry.register(this);

  private Map<com.s.naming.Identifier, List<com.s.naming.Identifier>> adjacency;

  public final boolean hasEdge(com.s.naming.Identifier nodeA, com.s.naming.Identifier nodeB)  { 

    if(!this.adjacency.containsKey(nodeA))  {

      @SuppressWarnings("unused")
      String name = nodeA.name;
      // A source with no outgoing edges has no entry at all, so the answer is false.
      return false ;

    } else {
      // contains uses equals, so edge checks compare identifiers by equality rather than identity.
      return this.adjacency.get(nodeA).contains(nodeB);
    }
  } 

  public final void addEdge(com.s.naming.Identifier nodeA, com.s.naming.Identifier nodeB) { 

    @SuppressWarnings("unused")
    String nameA = nodeA.name;
    @SuppressWarnings("unused")
    String nameB = nodeB.name;

    if(this.adjacency.containsKey(nodeA)) {

      List<com.s.naming.Identifier> targets = this.adjacency.get(nodeA);
      // Adding the same edge twice stores a duplicate target; hasEdge still returns true, so the
      // duplicate only costs space.
      targets.add(nodeB);

    } else {

      List<com.s.naming.Identifier> targets = new ArrayList<>();
      targets.add(nodeB);
      this.adjacency.put(nodeA, targets);
    }
  }

  public TransitionGraph() {

    this.adjacency = new HashMap<>();
  }
}
