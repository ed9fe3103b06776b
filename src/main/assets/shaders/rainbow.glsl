attribute vec4 attrib0;
void main() {
    gl_Position = attrib0;
}
[FS]
void main() {
    gl_FragColor = vec4(1.0);
}
