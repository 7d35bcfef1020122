// Stand-in for the contacts library's entity base (left in the tree under J7.Identifiable), which
// is not served: the type that the tree's copies of the library's entity interfaces extend.
package J7

interface Identifiable
