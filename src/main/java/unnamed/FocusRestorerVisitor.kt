/*
 * Walks a focus restorer node's modifier nodes looking for focus targets, and stops at the first
 * one that the FocusRestorerKt check accepts. Both modes run the same two phases. The first phase
 * covers the node owner.a and the delegates it reaches. The second covers the nodes reached from
 * owner.a.f through the branches vector. Mode 0 checks each FocusTargetNode with
 * FocusRestorerKt.b. Other modes use FocusRestorerKt.a and, when neither phase returns early, end
 * with the FocusRequester fallback. Only nodes with the 0x400 bit set in their c field are
 * examined.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRestorerKt
import androidx.compose.ui.focus.FocusRestorerNode
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.internal.InlineClassHelperKt
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.DelegatingNode

/**
 * 焦点恢复节点保存或恢复焦点子节点的回调。
 */
class FocusRestorerVisitor(
    val node: FocusRestorerNode,
    val mode: Int
) : (FocusEnterExitScope) -> Unit {

    /**
     * Returns as soon as one FocusTargetNode passes its check, so later nodes are skipped and, in
     * the non-zero mode, so is the fallback; scope is used only by that fallback.
     */
    override fun invoke(scope: FocusEnterExitScope) {
        val owner: Modifier.Node = node
        // Any mode other than 0 takes the else branch, so values such as 1 and 7 behave alike.
        when (mode) {
            0 -> {
                // 0x400: 焦点目标节点的类型掩码
                var current: Modifier.Node? = owner.a
                // stack stays null while each DelegatingNode has at most one matching delegate, so
                // a single chain of delegates allocates nothing.
                var stack: MutableVector<Modifier.Node>? = null
                while (current != null) {
                    if (current is FocusTargetNode) {
                        if (FocusRestorerKt.b(current)) {
                            return
                        }
                    } else if ((current.c and 0x400) != 0 && current is DelegatingNode) {
                        // Scans the delegate chain from current.p along each f, counting delegates
                        // whose c has the 0x400 bit.
                        var delegate: Modifier.Node? = current.p
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.c and 0x400) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = MutableVector<Modifier.Node>(0, arrayOfNulls<Modifier.Node>(16))
                                    }
                                    if (current != null) {
                                        stack.b(current)
                                        current = null
                                    }
                                    stack.b(delegate)
                                }
                            }
                            delegate = delegate.f
                        }
                        // With exactly one match the loop restarts on that delegate without
                        // touching stack; with zero or several matches it falls through and takes
                        // its next node from DelegatableNodeKt.c(stack).
                        if (count == 1) {
                            continue
                        }
                    }
                    // Any node that is not expanded also gets its successor here, including a
                    // FocusTargetNode whose check failed, and the loop ends once this yields null.
                    current = DelegatableNodeKt.c(stack)
                }
                // The second phase runs only after the first phase found nothing, and the
                // attachment check on owner.a.n comes before it.
                if (!owner.a.n) {
                    InlineClassHelperKt.b("visitChildren called on an unattached node")
                }
                // branches is a fresh vector on each call. It is seeded with owner.a.f when that
                // is non-null; otherwise owner.a is passed to DelegatableNodeKt.a together with
                // it.
                val branches = MutableVector<Modifier.Node>(0, arrayOfNulls<Modifier.Node>(16))
                val root = owner.a
                val firstChild = root.f
                if (firstChild == null) {
                    DelegatableNodeKt.a(branches, root)
                } else {
                    branches.b(firstChild)
                }
                // Runs until branches.c reaches 0, and each pass reads the entry at the last
                // index, size - 1.
                while (true) {
                    val size = branches.c
                    if (size == 0) {
                        break
                    }
                    var branch: Modifier.Node? = branches.p(size - 1) as Modifier.Node
                    // When branch.d lacks the 0x400 bit, the inner scan is skipped and branch is
                    // handed to DelegatableNodeKt.a along with branches.
                    if ((branch.d and 0x400) == 0) {
                        DelegatableNodeKt.a(branches, branch)
                        continue
                    }
                    // Follows branch along f to the first node whose c has the bit; that node and
                    // its delegates are checked, and the break below then leaves the chain.
                    while (branch != null) {
                        if ((branch.c and 0x400) != 0) {
                            // nested does for this one node's delegates what stack does in the
                            // first phase, and it is likewise created only when a second match
                            // appears.
                            var nested: MutableVector<Modifier.Node>? = null
                            while (branch != null) {
                                if (branch is FocusTargetNode) {
                                    if (FocusRestorerKt.b(branch)) {
                                        return
                                    }
                                } else if ((branch.c and 0x400) != 0 && branch is DelegatingNode) {
                                    var delegate: Modifier.Node? = branch.p
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.c and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                branch = delegate
                                            } else {
                                                if (nested == null) {
                                                    nested = MutableVector<Modifier.Node>(0, arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (branch != null) {
                                                    nested.b(branch)
                                                    branch = null
                                                }
                                                nested.b(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                branch = DelegatableNodeKt.c(nested)
                            }
                            break
                        }
                        branch = branch.f
                    }
                }
            }
            else -> {
                // Same first phase as in mode 0, except that each FocusTargetNode is checked with
                // FocusRestorerKt.a.
                var current: Modifier.Node? = owner.a
                var stack: MutableVector<Modifier.Node>? = null
                while (current != null) {
                    if (current is FocusTargetNode) {
                        if (FocusRestorerKt.a(current)) {
                            return
                        }
                    } else if ((current.c and 0x400) != 0 && current is DelegatingNode) {
                        var delegate: Modifier.Node? = current.p
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.c and 0x400) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = MutableVector<Modifier.Node>(0, arrayOfNulls<Modifier.Node>(16))
                                    }
                                    if (current != null) {
                                        stack.b(current)
                                        current = null
                                    }
                                    stack.b(delegate)
                                }
                            }
                            delegate = delegate.f
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = DelegatableNodeKt.c(stack)
                }
                // Same attachment check and branch traversal as in mode 0, again using
                // FocusRestorerKt.a for focus targets.
                if (!owner.a.n) {
                    InlineClassHelperKt.b("visitChildren called on an unattached node")
                }
                val branches = MutableVector<Modifier.Node>(0, arrayOfNulls<Modifier.Node>(16))
                val root = owner.a
                val firstChild = root.f
                if (firstChild == null) {
                    DelegatableNodeKt.a(branches, root)
                } else {
                    branches.b(firstChild)
                }
                while (true) {
                    val size = branches.c
                    if (size == 0) {
                        break
                    }
                    var branch: Modifier.Node? = branches.p(size - 1) as Modifier.Node
                    if ((branch.d and 0x400) == 0) {
                        DelegatableNodeKt.a(branches, branch)
                        continue
                    }
                    while (branch != null) {
                        if ((branch.c and 0x400) != 0) {
                            var nested: MutableVector<Modifier.Node>? = null
                            while (branch != null) {
                                if (branch is FocusTargetNode) {
                                    if (FocusRestorerKt.a(branch)) {
                                        return
                                    }
                                } else if ((branch.c and 0x400) != 0 && branch is DelegatingNode) {
                                    var delegate: Modifier.Node? = branch.p
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.c and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                branch = delegate
                                            } else {
                                                if (nested == null) {
                                                    nested = MutableVector<Modifier.Node>(0, arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (branch != null) {
                                                    nested.b(branch)
                                                    branch = null
                                                }
                                                nested.b(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                branch = DelegatableNodeKt.c(nested)
                            }
                            break
                        }
                        branch = branch.f
                    }
                }
                // 没有子节点恢复焦点时处理回退
                if (FocusRequester.b != null) {
                    if (FocusRequester.c != null) {
                        FocusRequester.a(null)
                        throw NullPointerException()
                    }
                    // scope.b() is reached only when no focus target passed FocusRestorerKt.a in
                    // either phase, FocusRequester.b is non-null and FocusRequester.c is null.
                    scope.b()
                }
            }
        }
    }
}
