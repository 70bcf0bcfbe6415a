// Maven puts no AAR on a class path: unzip each resolved AAR under target/aar/, gather its
// classes.jar and libs/*.jar into one folder, and hand that folder on as the artifact's file.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = new File(project.build.directory, 'aar')
project.artifacts.findAll { it.type == 'aar' }.each { artifact ->
    def dir = new File(base, "${artifact.groupId}.${artifact.artifactId}")
    def classes = new File(dir, 'classes')
    if (!classes.exists()) {
        ant.unzip(src: artifact.file, dest: dir)
        classes.mkdirs()
        def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        jars.findAll { it.exists() }.each { ant.unzip(src: it, dest: classes) }
    }
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    artifact.artifactHandler = handler
    artifact.file = classes
}
