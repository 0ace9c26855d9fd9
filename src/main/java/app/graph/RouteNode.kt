package app.graph

/**
 * A node of the route graph. Edges and searches match nodes by equality, so implementations
 * compare by value.
 */
interface RouteNode
