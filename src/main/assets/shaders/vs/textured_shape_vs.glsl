attribute vec2 a_Position;
uniform mat4 u_ProjM;
uniform mat4 u_ModelM;
void main() {
    gl_Position = u_ProjM * u_ModelM * vec4(a_Position, 0.0, 1.0);
}
