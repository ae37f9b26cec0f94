// Run by gmavenplus-plugin (generate-sources): copies src/main/java into target/src-main, less the
// first-commit files named in src/build/not-yet-compiling.txt (one path a line, relative to
// src/main/java; '#' starts a comment). target/src-main is the main source root.
import java.nio.file.*

File base = project.basedir
File from = new File(base, 'src/main/java')
File to = new File(project.properties['src.main.dir'])
Set<String> skip = new File(base, 'src/build/not-yet-compiling.txt').readLines()
        .collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } as Set
to.deleteDir()
int n = 0
from.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = from.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (rel in skip) return
    File out = new File(to, rel)
    out.parentFile.mkdirs()
    Files.copy(f.toPath(), out.toPath())
    n++
}
log.info("sources.groovy: ${n} files in the build, ${skip.size()} not yet")
