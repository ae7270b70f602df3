package app.camera

import F4.E_2

suspend fun DelayedCall(owner: TaskOwner): Any? {
    // Each call builds a new OwnerTask for owner, with null as its second argument.
    return E_2.G(3000L, OwnerTask(owner, null))
}
