// IDE platform stand-in: the host's project.
package com.intellij.platform.project

class Project(val name: String)

fun Project.projectId() = name
