// Run by gmavenplus-plugin (goal execute, phase generate-sources) with `project` and `log` bound.
// 1. every AAR dependency: unpack it to target/aars/<group>_<artifact>/ (res/ made readable by
//    aapt v1), then copy its classes.jar (+ libs/*.jar) contents into target/classes
//    (compile/provided/runtime scope) or target/test-classes (test scope), which kotlinc,
//    javac and surefire all have on their class paths.
// 2. run aapt (v1, Debian) over the app's res plus every AAR's res: the app's R.java (final ids,
//    public.xml honoured), R.txt, and the resources apk (resources.ap_) Robolectric loads.
// 3. an R class per AAR package with that library's own symbols (its R.txt) and the final ids.
import java.util.zip.ZipFile

def props = project.properties
File aarsDir = new File(props['aars.dir'])
File classesDir = new File(project.build.outputDirectory)
File testClassesDir = new File(project.build.testOutputDirectory)
File rGenDir = new File(props['r.gen.dir'])
File resApk = new File(props['android.res.apk'])
String aapt = props['aapt']
String frameworkRes = props['android.framework.res']
String appPackage = props['app.package']
File base = project.basedir

def unzipTo = { File zip, File dest, Closure<Boolean> accept, boolean onlyChanged = false ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            if (e.isDirectory() || !accept(e.name)) return
            File out = new File(dest, e.name)
            if (onlyChanged && out.isFile() && out.length() == e.size) return
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
            out.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { os -> os << ins } }
        }
    }
}

// AAR res/ is built by aapt2 against a newer android.jar; rewrite what Debian's aapt (v1,
// Android 10) cannot read: <id> tags, and android: attributes newer than framework-res (API 29).
final String SANITIZE_VERSION = '2'
Set<String> frameworkAttrs = null
def knownFrameworkAttrs = {
    if (frameworkAttrs == null) {
        def p = new ProcessBuilder(aapt, 'dump', 'resources', frameworkRes).redirectErrorStream(true).start()
        frameworkAttrs = new HashSet<String>()
        p.inputStream.eachLine { line ->
            def m = line =~ /spec resource 0x0101\p{XDigit}{4} android:attr\/(\w+)/
            if (m.find()) frameworkAttrs << m.group(1)
        }
        if (p.waitFor() != 0 || frameworkAttrs.size() < 1000) throw new IllegalStateException("cannot list attrs of ${frameworkRes}")
    }
    frameworkAttrs
}
def sanitizeRes = { File res ->
    if (!res.isDirectory()) return
    def known = knownFrameworkAttrs()
    res.eachDir { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            String t = f.getText('UTF-8')
            String n = t
            if (d.name.startsWith('values')) {
                n = n.replaceAll(/<id(\s)/, '<item type="id"$1').replace('</id>', '</item>')
                n = n.replaceAll(/(?s)<attr\s+name="android:(\w+)"[^>]*?(\/>|>.*?<\/attr>)/) { all, name, rest -> name in known ? all : '' }
                n = n.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*?(\/>|>.*?<\/item>)/) { all, name, rest -> name in known ? all : '' }
            } else {
                n = n.replaceAll(/\sandroid:(\w+)\s*=\s*"[^"]*"/) { all, name -> name in known ? all : '' }
            }
            if (n != t) f.setText(n, 'UTF-8')
        }
    }
}

def aars = project.artifacts.findAll { it.type == 'aar' }
log.info("android.groovy: ${aars.size()} AARs")
def libs = []   // [dir, package]
aars.each { a ->
    File dir = new File(aarsDir, "${a.groupId}_${a.artifactId}")
    File stamp = new File(dir, '.unpacked')
    String key = "${a.file.absolutePath} ${a.file.lastModified()} ${a.scope} sanitize=${SANITIZE_VERSION}"
    boolean main = a.scope in ['compile', 'provided', 'system', 'runtime']
    if (!stamp.isFile() || stamp.text != key) {
        dir.deleteDir(); dir.mkdirs()
        unzipTo(a.file, dir) { true }
        sanitizeRes(new File(dir, 'res'))
        stamp.text = key
    }
    // classes: synced on every build (cheap), so a wiped target/classes is refilled
    File target = main ? classesDir : testClassesDir
    def jars = [new File(dir, 'classes.jar')] + ((new File(dir, 'libs').listFiles() ?: []) as List).findAll { it.name.endsWith('.jar') }
    jars.findAll { it.isFile() }.each { j ->
        unzipTo(j, target, { n -> n != 'META-INF/MANIFEST.MF' && !n.endsWith('module-info.class') }, true)
    }
    File manifest = new File(dir, 'AndroidManifest.xml')
    String pkg = manifest.isFile() ? new groovy.xml.XmlSlurper().parse(manifest).@package.text() : ''
    libs << [dir: dir, pkg: pkg]
}

// ---- aapt: R.java for the app package, R.txt, and the resources apk for Robolectric ----
rGenDir.deleteDir(); rGenDir.mkdirs(); resApk.parentFile.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', frameworkRes,
           '-S', new File(base, 'src/main/res').path]   // first -S wins over the AARs' res
libs.each { l -> File res = new File(l.dir, 'res'); if (res.isDirectory() && res.list().length > 0) cmd += ['-S', res.path] }
File assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
String extra = props['r.extra.packages']
if (extra) cmd += ['--extra-packages', extra]
cmd += ['-J', rGenDir.path, '--output-text-symbols', resApk.parentFile.path, '-F', resApk.path]
log.info('aapt: ' + cmd.join(' '))
def proc = new ProcessBuilder(cmd as List<String>).redirectErrorStream(true).start()
def out = proc.inputStream.text
int rc = proc.waitFor()
if (out.trim()) log.info(out.readLines().take(200).join('\n'))
if (rc != 0) throw new IllegalStateException("aapt failed with exit code ${rc}")

// ---- R classes for the AAR packages: only each library's own symbols (its R.txt),
//      with the final values from the app's R.txt (what AGP does for non-namespaced libraries) ----
Map<String, List<String>> finalSymbols = [:]   // "type name" -> [javaType, value]
new File(resApk.parentFile, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m.matches()) finalSymbols["${m.group(2)} ${m.group(3)}".toString()] = [m.group(1), m.group(4)]
}
Map<String, Set<String>> symbolsByPackage = [:].withDefault { new LinkedHashSet<String>() }
libs.each { l ->
    File rtxt = new File(l.dir, 'R.txt')
    if (!l.pkg || l.pkg == appPackage || !rtxt.isFile()) return
    rtxt.eachLine { line ->
        def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) /
        if (m.find()) symbolsByPackage[l.pkg] << "${m.group(2)} ${m.group(3)}".toString()
    }
}
int missing = 0
symbolsByPackage.each { pkg, symbols ->
    Map<String, List<String>> byType = new TreeMap<>()
    symbols.each { sym ->
        def fin = finalSymbols[sym]
        if (fin == null) { missing++; return }   // e.g. styleable entries of android: attrs newer than API 29
        def (type, name) = sym.split(' ')
        byType.computeIfAbsent(type) { [] } << "        public static final ${fin[0]} ${name} = ${fin[1]};".toString()
    }
    StringBuilder sb = new StringBuilder()
    sb << "/* Generated by src/build/android.groovy from the AAR's R.txt and the app's final ids. */\n"
    sb << "package ${pkg};\n\npublic final class R {\n    private R() {}\n"
    byType.each { type, fields ->
        sb << "    public static final class ${type} {\n        private ${type}() {}\n"
        fields.each { sb << it << '\n' }
        sb << "    }\n"
    }
    sb << "}\n"
    File f = new File(rGenDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.setText(sb.toString(), 'UTF-8')
}
log.info("android.groovy: R classes for ${symbolsByPackage.size()} AAR packages (${missing} symbols absent from the final table skipped)")
