#!/usr/bin/env python3
# Stand-in for the DR database server, reached as the JVM's HTTP proxy: python3 stubs/drserver.py PORT
# GET /album/list?artist=..&album=.. answers a table of the albums in albums.tsv that match both.
import html, http.server, os, sys, urllib.parse

ALBUMS = [line.rstrip('\n').split('\t') for line in open(os.path.join(sys.path[0], 'albums.tsv'))]


def row(cells):
    return '<tr>' + ''.join('<td>%s</td>' % html.escape(c) for c in cells) + '</tr>'


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        query = urllib.parse.parse_qs(urllib.parse.urlsplit(self.path).query)
        artist, album = (query.get(k, [''])[0] for k in ('artist', 'album'))
        rows = [row(['Artist', 'Album', 'Year', 'DR', 'Min', 'Max', 'Codec', 'Source']),
                row(['Search: ' + artist + ' / ' + album])]
        rows += [row(a) for a in ALBUMS if artist.lower() in a[0].lower() and album.lower() in a[1].lower()]
        self.send_response(200)
        self.send_header('Content-Type', 'text/html; charset=utf-8')
        self.end_headers()
        self.wfile.write(('<table>' + ''.join(rows) + '</table>').encode())


http.server.HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
